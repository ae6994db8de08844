/*
 * Simple XML root that gathers each unwrapped "Exhibitor" child element into a list of
 * ExhibitorDetailsEntity, though the field holding them is named parent.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class channel
{
    @ElementList(entry = "Exhibitor",inline = true)
    public List<ExhibitorDetailsEntity> parent;

    public List<ExhibitorDetailsEntity> getParent() {
        return parent;
    }

    public void setParent(List<ExhibitorDetailsEntity> parent) {
        this.parent = parent;
    }
}
