/*
 * Simple XML root that collects each unwrapped "Table" child element as one SpeakerXmlEntity, so
 * the list holds one entry per speaker row.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class NewDataSet
{
    @ElementList(entry = "Table",inline = true)
    public List<SpeakerXmlEntity> Table;

    public List<SpeakerXmlEntity> getTable() {
        return Table;
    }

    public void setTable(List<SpeakerXmlEntity> table) {
        Table = table;
    }
}
