/*
 * Holds one optional boolean read by Simple XML from a "para" element; if that element is absent,
 * para stays false.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;

@Element(name = "article")
public class ActivationEntity implements Serializable
{
    @Element (required = false)
    boolean para;

    public boolean isPara() {
        return para;
    }

    public void setPara(boolean para) {
        this.para = para;
    }
}
