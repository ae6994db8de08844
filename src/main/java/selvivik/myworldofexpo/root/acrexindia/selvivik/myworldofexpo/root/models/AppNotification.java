/*
 * Plain holder for a notification's title, short description and long description, filled through
 * either the three-argument constructor or the setters.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

public class AppNotification
{
    String mTitle;
    String mShortDesc;
    String mLongDesc;

    /**
     * Leaves all three texts null until the setters are called.
     */
    public AppNotification(){}

    /**
     * Stores the arguments as given, with no null or empty checks.
     */
    public AppNotification(String title, String shortdesc,String longdesc)
    {
        this.mTitle=title;
        this.mShortDesc=shortdesc;
        this.mLongDesc=longdesc;
    }

    public String getmShortDesc() {
        return mShortDesc;
    }

    public void setmShortDesc(String mShortDesc) {
        this.mShortDesc = mShortDesc;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmLongDesc() {
        return mLongDesc;
    }

    public void setmLongDesc(String mLongDesc) {
        this.mLongDesc = mLongDesc;
    }
}
