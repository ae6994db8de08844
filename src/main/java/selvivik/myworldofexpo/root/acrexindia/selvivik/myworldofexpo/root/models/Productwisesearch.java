/*
 * Holds the optional ProdCategory text of one "Exhibitor" element; it stays null when that element
 * is missing from the XML.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import org.simpleframework.xml.Element;

@Element (name = "Exhibitor")
public class Productwisesearch
{
    @Element(required = false)
    String ProdCategory;

    public String getProdCategory() {
        return ProdCategory;
    }

    public void setProdCategory(String productcat) {

        this.ProdCategory = productcat;
    }
}
