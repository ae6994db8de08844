/*
 * Plain holder for one speaker: ID, int favourite and visited values, name, image, job title,
 * company, biography and a note. Each of the four constructors fills a different subset. Any field
 * a constructor skips stays null, or 0 for the ints. No constructor sets Note, so only setNote
 * fills it.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

public class SpeakerEntity
{
    int SpeakerID;
    int favourite;
    int visited;
    String SpeakerName;
    String SpeakerImage;
    String SpkJobtitle;
    String mCompany;
    String spkBiography;
    String Note;

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Every field stays null or 0 until the setters run.
     */
    public SpeakerEntity()
    {

    }

    /**
     * Sets only the ID and visited; the text fields stay null and favourite stays 0.
     */
    public SpeakerEntity(int speakerID,int visted)
    {
        this.SpeakerID=speakerID;
        this.visited=visted;

    }


    /**
     * Fills every field except Note; the Company argument goes into mCompany and imageUrl into
     * SpeakerImage.
     */
    public SpeakerEntity(int speakerID,int visted,int fav,String name,String jobtitle,String Company,String imageUrl,String biography)
    {
        this.SpeakerID=speakerID;
        this.visited=visted;
        this.favourite=fav;
        this.SpeakerName=name;
        this.SpkJobtitle=jobtitle;
        this.mCompany=Company;
        this.SpeakerImage=imageUrl;
        this.spkBiography=biography;
    }
    public int getSpeakerID() {
        return SpeakerID;
    }

    public void setSpeakerID(int speakerID) {
        SpeakerID = speakerID;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public int getVisited() {
        return visited;
    }

    public void setVisited(int visited) {
        this.visited = visited;
    }

    public String getSpkJobtitle() {
        return SpkJobtitle;
    }

    public void setSpkJobtitle(String spkJobtitle) {
        SpkJobtitle = spkJobtitle;
    }

    public String getSpeakerImage() {
        return SpeakerImage;
    }

    public void setSpeakerImage(String speakerImage) {
        SpeakerImage = speakerImage;
    }

    public String getmCompany() {
        return mCompany;
    }

    public void setmCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public String getSpkBiography() {
        return spkBiography;
    }

    public void setSpkBiography(String spkBiography) {
        this.spkBiography = spkBiography;
    }

    public String getSpeakerName() {
        return SpeakerName;
    }

    public void setSpeakerName(String speakerName) {
        SpeakerName = speakerName;
    }

    /**
     * Leaves SpeakerID, favourite and visited at 0, so the ID reads 0 until setSpeakerID is
     * called.
     */
    public SpeakerEntity( String name,String jobtitle,String Company,String imageUrl,String biography)
    {

        this.SpeakerName=name;
        this.SpkJobtitle=jobtitle;
        this.mCompany=Company;
        this.SpeakerImage=imageUrl;
        this.spkBiography=biography;
    }
}
