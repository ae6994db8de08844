/*
 * Maps one speaker row of the XML feed for Simple XML and is the entry type of NewDataSet's Table
 * list. Every mapped field is optional, so a missing element leaves a string null and SpeakerId at
 * 0. SpkNote has no annotation and is never read from the XML, so only setSpkNote can fill it.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * One "Table" row of the speaker XML. Element names come from the field names, except SpeakerId's
 * (SpeakerID in the feed), so renaming a mapped field stops it being read.
 */
@Element(name = "Table")
public class SpeakerXmlEntity implements Serializable
{
    /**
     * Parsed as an int, so a non-numeric SpeakerID in the feed makes reading fail.
     */
    @Element (name = "SpeakerID", required = false)
    public int SpeakerId;
    @Element (required = false)
    public String SpeakerName;
    @Element (required = false)
    public String SpkJobtitle;
    @Element (required = false)
    public String Company;
    @Element (required = false)
    public String SpkBiography;
    @Element (required = false)
    public String SpeakerImage;
    /**
     * A second image text alongside SpeakerImage; each stays null when its element is absent.
     */
    @Element (required = false)
    public String SpeakerCompanyImage;

    /**
     * Simple XML ignores this field on read and write because it has no annotation, but Java
     * serialization still copies it because it is not transient.
     */
    String SpkNote;


    public String getSpkNote() {
        return SpkNote;
    }

    public void setSpkNote(String spkNote) {
        SpkNote = spkNote;
    }

    public int getSpeakerId() {
        return SpeakerId;
    }

    public void setSpeakerId(int speakerId) {
        SpeakerId = speakerId;
    }

    public String getSpeakerName() {
        return SpeakerName;
    }

    public void setSpeakerName(String speakerName) {
        SpeakerName = speakerName;
    }

    public String getSpkJobtitle() {
        return SpkJobtitle;
    }

    public void setSpkJobtitle(String spkJobtitle) {
        SpkJobtitle = spkJobtitle;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getSpkBiography() {
        return SpkBiography;
    }

    public void setSpkBiography(String spkBiography) {
        SpkBiography = spkBiography;
    }

    public String getSpeakerImage() {
        return SpeakerImage;
    }

    public void setSpeakerImage(String speakerImage) {
        SpeakerImage = speakerImage;
    }

    public String getSpeakerCompanyImage() {
        return SpeakerCompanyImage;
    }

    public void setSpeakerCompanyImage(String speakerCompanyImage) {
        SpeakerCompanyImage = speakerCompanyImage;
    }
    /**
     * Still mapped even though it sits after the accessors; its element name is SpkType.
     */
    @Element (required = false)
    public String SpkType;

    public String getSpkType() {
        return SpkType;
    }

    public void setSpkType(String spkType) {
        SpkType = spkType;
    }
}
