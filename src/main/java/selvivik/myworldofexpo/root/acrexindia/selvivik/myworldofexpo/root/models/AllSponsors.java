/*
 * Simple XML root whose direct "Sponsors" children, with no wrapping list element, each become one
 * SponsorsImage in the Sponsors list.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class AllSponsors
{
    @ElementList(inline = true,entry = "Sponsors")
    public List<SponsorsImage> Sponsors;

    public List<SponsorsImage> getSponsors() {
        return Sponsors;
    }

    public void setSponsors(List<SponsorsImage> sponsors) {
        Sponsors = sponsors;
    }
}
