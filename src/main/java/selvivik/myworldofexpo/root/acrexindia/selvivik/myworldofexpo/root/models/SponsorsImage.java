/*
 * Holds the optional logo, URL and type texts of one "Sponsors" element and is the list entry type
 * of AllSponsors; any missing element stays null.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import org.simpleframework.xml.Element;

/**
 * Does not implement Serializable, unlike DataXmlEntity and SpeakerXmlEntity.
 */
@Element(name = "Sponsors")
public class SponsorsImage
{
  @Element (required = false)
    String SponsorLogo;
    @Element (required = false)
    String SponsorUrl;
    @Element (required = false)
    String SponsorType;


    public String getSponsorType() {
        return SponsorType;
    }

    public void setSponsorType(String sponsorType) {
        SponsorType = sponsorType;
    }

    public String getSponsorLogo() {
        return SponsorLogo;
    }

    public void setSponsorLogo(String sponsorLogo) {
        SponsorLogo = sponsorLogo;
    }

    public String getSponsorUrl() {
        return SponsorUrl;
    }

    public void setSponsorUrl(String sponsorUrl) {
        SponsorUrl = sponsorUrl;
    }
}
