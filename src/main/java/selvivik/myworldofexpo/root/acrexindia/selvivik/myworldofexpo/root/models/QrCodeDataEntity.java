/*
 * Plain holder pairing a scanned text with a date string. After the no-argument constructor both
 * are null, and no check or formatting is applied to either.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

/**
 * A scanned QR code: its text and a date.
 */
public class QrCodeDataEntity
{
    String mTitle;
    String date;

    public QrCodeDataEntity(){}

    public QrCodeDataEntity(String title, String date)
    {
        this.mTitle=title;
        this.date=date;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
