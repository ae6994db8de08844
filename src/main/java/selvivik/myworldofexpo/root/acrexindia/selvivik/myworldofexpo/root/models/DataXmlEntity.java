/*
 * Mirrors one "parent" element of the navigation XML for Simple XML, using public fields whose
 * names are the child element names. Every element is optional. A missing string stays null and a
 * missing UniqueID stays 0, so callers must allow for both.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;

@Element(name = "parent")
public  class DataXmlEntity implements Serializable
{
   /**
    * Unlike DataEntity, this class keeps a ParentID, and it reads that ID as text rather than as a
    * number.
    */
   @Element (required = false)
   public String ParentID;
    @Element (required = false)
    public String MenuType;
    @Element (required = false)
    public String parentheader;
    @Element (required = false)
    public String Content;
    /**
     * Parsed as an int, so a non-numeric UniqueID value makes reading fail.
     */
    @Element (required = false)
    public int UniqueID;
    @Element (required = false)
    public String NavigationID;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public int getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(int uniqueID) {
        UniqueID = uniqueID;
    }

    public String getNavigationID() {
        return NavigationID;
    }

    public void setNavigationID(String navigationID) {
        NavigationID = navigationID;
    }

    public String getMenuType() {
        return MenuType;
    }

    public void setMenuType(String menuType) {
        MenuType = menuType;
    }

    public String getParentheader() {
        return parentheader;
    }

    public void setParentheader(String parentheader) {
        this.parentheader = parentheader;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
