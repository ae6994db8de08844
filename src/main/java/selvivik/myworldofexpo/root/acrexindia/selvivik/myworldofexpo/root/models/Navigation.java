/*
 * Simple XML root that holds every "parent" child element, unwrapped, as a list of DataXmlEntity
 * in document order.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Navigation
{
    /**
     * Renaming this field leaves the XML unchanged, because entry fixes the element name and
     * inline drops any wrapper.
     */
    @ElementList(inline = true,entry = "parent")
    public List<DataXmlEntity> parent;

    public List<DataXmlEntity> getParent() {
        return parent;
    }

    public void setParent(List<DataXmlEntity> parent) {
        this.parent = parent;
    }
}
