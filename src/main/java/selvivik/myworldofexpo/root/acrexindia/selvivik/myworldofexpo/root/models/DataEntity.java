/*
 * Plain holder for one menu entry: menu type, parent header, content text, numeric unique ID and
 * navigation ID. Each of the three constructors fills a different subset. Any field a constructor
 * skips stays null, or 0 for UniqueID, until its setter is called.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

public class DataEntity
{
    String MenuType;
    String parentheader;
    String Content;
    int UniqueID;
    String NavigationID;

    /**
     * Fills every field, but the argument order (menu type, ID, navigation ID, header, content)
     * differs from the field order.
     */
    public DataEntity(String menutype,int uniqueID,String navigationID,String header,String contect)
    {
        this.MenuType=menutype;
        this.Content=contect;
        this.parentheader=header;
        this.NavigationID=navigationID;
        this.UniqueID=uniqueID;
    }

    /**
     * MenuType and NavigationID stay null with this constructor.
     */
    public DataEntity(String header,int uniqueid,String contect)
    {
        this.parentheader=header;
        this.UniqueID=uniqueid;
        this.Content=contect;
    }

    /**
     * Only the header and ID are set; Content, MenuType and NavigationID stay null.
     */
    public DataEntity(String header,int uniqueid)
    {
        this.parentheader=header;
        this.UniqueID=uniqueid;
    }

    public String getMenuType() {
        return MenuType;
    }

    public void setMenuType(String menuType) {
        MenuType = menuType;
    }

    public String getNavigationID() {
        return NavigationID;
    }

    public void setNavigationID(String navigationID) {
        NavigationID = navigationID;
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

    public int getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(int uniqueID) {
        UniqueID = uniqueID;
    }

    public DataEntity(){}
}
