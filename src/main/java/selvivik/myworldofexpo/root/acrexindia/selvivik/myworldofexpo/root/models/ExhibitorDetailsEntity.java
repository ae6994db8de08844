/*
 * Holds one exhibitor as bound by the Simple XML framework, which writes each annotated field
 * directly from the child element named by its Constants key and leaves absent ones null.
 * Implementing Serializable lets an instance be put in a Bundle; every field is a String or an
 * int, so nothing more is needed for that. Getters and setters give plain access with no checks or
 * conversions. Values stay as the feed's text, so numbers such as the stand number or postcode are
 * never parsed here.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;

/**
 * One "Exhibitor" entry of the exhibitor feed. Every element is optional and stays null when
 * missing. isFav and note are not in the feed: the favourite and note tables fill them.
 */
@Element(name = Constants.EXH_DETAIL_KEY_ITEM)
public class ExhibitorDetailsEntity implements Serializable {
    /**
     * Identifier kept as feed text; nothing here parses or validates it.
     */
    @Element(name = Constants.EXH_DETTAIL_ID, required = false)
    String uniqueID;
    /**
     * Null when the feed omits it; nothing here falls back to another field.
     */
    @Element(name = Constants.EXH_DETTAIL_COMP_NAME, required = false)
    String companyName;
    /**
     * Kept as text, so mixed codes such as a letter followed by digits keep their form.
     */
    @Element(name = Constants.EXH_DETTAIL_BOOTH_NUMB, required = false)
    String standNumber;
    @Element(name = Constants.EXH_DETTAIL_WEBSITE, required = false)
    String website;
    @Element(name = Constants.EXH_DETTAIL_LINKEDIN, required = false)
    String linkedIn;
    @Element(name = Constants.EXH_DETTAIL_FACEBOOK, required = false)
    String facebook;
    @Element(name = Constants.EXH_DETTAIL_TWITTER, required = false)
    String twitter;
    @Element(name = Constants.EXH_DETTAIL_NEXT_GEN_PRT, required = false)
    String nextGenPartner;
    /**
     * Bound from the description element and kept raw, so any markup in the feed survives.
     */
    @Element(name = Constants.EXH_DETTAIL_COMP_DESC, required = false)
    String companyProfile;
    @Element(name = Constants.EXH_DETTAIL_CONT_FNAME, required = false)
    String fname;
    @Element(name = Constants.EXH_DETTAIL_CONT_LNAME, required = false)
    String lname;
    @Element(name = Constants.EXH_DETTAIL_TELE, required = false)
    String tel;
    @Element(name = Constants.EXH_DETTAIL_EMAIL, required = false)
    String email;
    @Element(name = Constants.EXH_DETTAIL_ADDRESS1, required = false)
    String address1;
    @Element(name = Constants.EXH_DETTAIL_ADDRESS2, required = false)
    String address2;
    @Element(name = Constants.EXH_DETTAIL_CITY, required = false)
    String city;
    @Element(name = Constants.EXH_DETTAIL_STATE, required = false)
    String state;
    @Element(name = Constants.EXH_DETTAIL_ZIP, required = false)
    String postcode;
    @Element(name = Constants.EXH_DETTAIL_COUNTRY, required = false)
    String country;
    /**
     * A single text value; any list of categories inside it is not split here.
     */
    @Element(name = Constants.EXH_DETTAIL_ProdCategory, required = false)
    String prodCategory;
    @Element(name = Constants.EXH_DETTAIL_LOGO, required = false)
    String logo;
    @Element(name = Constants.EXH_DETTAIL_hall, required = false)
    String hall;
    /**
     * Not annotated, so the XML binding never sets it; a parsed exhibitor has 0 until setIsFav
     * runs.
     */
    int isFav;
    /**
     * Also outside the feed; null until setNote is called.
     */
    String note;

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStandNumber() {
        return standNumber;
    }

    public void setStandNumber(String standNumber) {
        this.standNumber = standNumber;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * LinkedIn, Facebook, Twitter, next-gen partner, contact names, phone, email, state and
     * postcode have getters only, so they get their values solely from the XML binding.
     */
    public String getLinkedIn() {
        return linkedIn;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getNextGenPartner() {
        return nextGenPartner;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProdCategory() {
        return prodCategory;
    }

    public void setProdCategory(String prodCategory) {
        this.prodCategory = prodCategory;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returned as stored; this class puts no range on the value.
     */
    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
