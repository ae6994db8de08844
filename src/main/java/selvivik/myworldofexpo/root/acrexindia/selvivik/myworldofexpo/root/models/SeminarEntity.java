/*
 * Plain holder for one seminar: numeric ID, date, title, location, times, description, speaker
 * IDs, a note and tracks. It has only the default constructor, so every field starts null, or 0
 * for SeminarID, until its setter is called.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

public class SeminarEntity
{
    int SeminarID;
    String SemDate;
    String SemTitle;
    String Location;
    String StartTime;
    String EndTime;
    /**
     * Time is stored apart from StartTime and EndTime, and nothing here derives one from the
     * others.
     */
    String Time;
    String SemDesc;
    /**
     * Kept as a single string; nothing in this class splits it into separate IDs.
     */
    String SpeakerIDs;
    String Note;
    /**
     * This is the one field with a lowercase name, and its accessors are getTracks and setTracks.
     */
    String tracks;


    /***************************getter and setter*****************************/

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getSeminarID() {
        return SeminarID;
    }

    public void setSeminarID(int seminarID) {
        SeminarID = seminarID;
    }

    public String getSemDate() {
        return SemDate;
    }

    public void setSemDate(String semDate) {
        SemDate = semDate;
    }

    public String getSemTitle() {
        return SemTitle;
    }

    public void setSemTitle(String semTitle) {
        SemTitle = semTitle;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getSemDesc() {
        return SemDesc;
    }

    public void setSemDesc(String semDesc) {
        SemDesc = semDesc;
    }

    public String getSpeakerIDs() {
        return SpeakerIDs;
    }

    public void setSpeakerIDs(String speakerIDs) {
        SpeakerIDs = speakerIDs;
    }

    public String getTracks() {
        return tracks;
    }

    public void setTracks(String tracks) {
        this.tracks = tracks;
    }
}
