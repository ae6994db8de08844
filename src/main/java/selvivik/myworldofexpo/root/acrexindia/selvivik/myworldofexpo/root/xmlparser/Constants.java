/*
 * Holds shared static configuration for the XML download and database code: content endpoints,
 * SQLite table names, XML element and column keys, notification and QR-code keys, and the database
 * name and version. DownloadFileTask compares each requested URL against these endpoint strings
 * with equalsIgnoreCase to choose a model class and a target table, so each content endpoint is
 * paired with one table constant. The class also keeps mutable static state that any caller can
 * overwrite: a back-button image, a title text view and HOME_INDICATOR.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser;

import android.widget.ImageView;
import android.widget.TextView;

public class Constants {



    /**
     * Static reference to a view shared across screens; it holds whatever the last caller of
     * setBackbuttonImageView stored.
     */
    public static ImageView backbuttonImageView;

    public static void setBackbuttonImageView(ImageView backbuttonImageView) {
        Constants.backbuttonImageView = backbuttonImageView;
    }
    public static void setTitleTextView(TextView titleTextView) {
        Constants.titleTextView = titleTextView;
    }

    /**
     * Returns the last value passed to setTitleTextView, or null if it was never called.
     */
    public static TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Returns the last value passed to setBackbuttonImageView, or null if it was never called.
     */
    public static ImageView getBackbuttonImageView() {
        return backbuttonImageView;
    }

    public static TextView titleTextView;
    /**
     * These content endpoints differ only in the pageName query value, and DownloadFileTask relies
     * on exact string equality (ignoring case) to route each one. For example, ACREX_URL_VISITORE
     * is stored in the "visitor" table.
     */
    public static final String ACREX_URL_VISITORE = "http://content-host.example/xml/Content.ashx?pageName=Visitors";
    /**
     * Differs from ACREX_URL_concurrentevent only by the trailing "s". In DownloadFileTask this
     * one is written to the "coevent" table and the other to the "concurrentevent" table, so the
     * two must stay distinct.
     */
    public static final String ACREX_URL_CONEVENT = "http://content-host.example/xml/Content.ashx?pageName=ConcurrentEvents";
    public static final String ACREX_URL_WORKSHOP = "http://content-host.example/xml/Content.ashx?pageName=Workshop";
    public static final String ACREX_URL_ABOUTEVENT = "http://content-host.example/xml/Content.ashx?pageName=AboutEvent";
    public static final String ACREX_URL_CONTACTUS = "http://content-host.example/xml/Content.ashx?pageName=ContactUs";
    public static final String ACREX_URL_MEDIAROOM = "http://content-host.example/xml/Content.ashx?pageName=MediaRoom";
    public static final String ACREX_URL_TRAVELINFO = "http://content-host.example/xml/Content.ashx?pageName=TravelInfo";
    public static final String ACREX_URL_PARTNERSHIP = "http://content-host.example/xml/Content.ashx?pageName=Partnership";
    /**
     * Content-page exhibitor feed, stored as Navigation rows in the "exibiter" table. It is
     * separate from WTS_URL_EXHIBITOR, which carries exhibitor details.
     */
    public static final String ACREX_URL_EXHIBITOR = "http://content-host.example/xml/Content.ashx?pageName=Exhibitors";
    public static final String ACREX_URL_concurrentevent = "http://content-host.example/xml/Content.ashx?pageName=ConcurrentEvent";
    /**
     * DownloadFileTask parses this feed as channel and stores it through
     * DBHelper.addExhibitorDetailData, not through a table constant from this class.
     */
    public static final String WTS_URL_EXHIBITOR = "https://catalog-host.example/acrex17/ExhibitorDetails.ashx";
    /**
     * DownloadFileTask parses this feed as NewDataSet and stores it through
     * DBHelper.addMainSpeaker.
     */
    public static final String WTS_URL_SPEAKER = "http://content-host.example/xml/speakerdataservice.ashx";
    /**
     * Request code with the value 2 for a permission request; a callback must compare against this
     * same value to recognise the result.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 2;
    public static final String SPONSOR_URL = "http://sponsor-host.example/xmldata/sponsors.xml";
    public static final String Acrex_TBL_VISITORE="visitor";
    public static final String ACREX_TBL_CONCURRENTEVENT ="concurrentevent";
    public static final String ACREX_TBL_WORKSHOP = "workshop";
    public static final String ACREX_TBL_ABOUTEVENT = "aboutevent";
    public static final String ACREX_TBL_CONTACUS = "contactus";
    public static final String ACREX_TBL_CONEVENT = "coevent";
    /**
     * Used directly by ActivationAsync, and also matched in DownloadFileTask, where it is parsed
     * as ActivationEntity instead of Navigation.
     */
    public static final String ACTIVATION = "content-host.example/xml/getRegistrationFromAndriodApps.aspx";
    public static final String ACREX_TBL_MEDIAROOM="mediaroom";
    public static final String ACREX_TBL_TRAVELINFO="travelinfo";
    public static final String ACREX_TBL_PARTNERSHIP="partnership";
    public static final String ACREX_TBL_EXIBITOR="exibiter";



    public static final String ATCA_TBL_EXHIBITOR_MAIN_MENU = "exhibitor_main";
    public static final String ATCA_TBL_EXHIBITOR_DETAIL = "exhibitor_detail";
    /**
     * Mutable global flag; it starts false on every process start and is shared by all readers.
     */
    public static boolean HOME_INDICATOR = false;

    /**
     * Four page-transition styles. This class only declares them and attaches no behaviour to
     * them.
     */
    public enum TransformType {
        FLOW,
        DEPTH,
        ZOOM,
        SLIDE_OVER
    }

    public static final String NOTIFICATION_SHORT = "short";
    public static final String DETAIL_NOTIFICATION = "detail";
    public static final String HEADER_NOTIFICATION = "title";
    public static final String MYSHOW_NOTE = "note";

    public static final String TABLE_QRCODE = "qrcode";
    public static final String QRCODE_TITILE = "qtitle";
    public static final String QRCODE_DATE = "qdate";

    public static final String KEY_ID = "id";
    /**
     * Has the same value, "UniqueID", as EXH_DETTAIL_ID. The two are separate constants, so
     * changing one does not change the other.
     */
    public static final String XML_UNIQUE_ID = "UniqueID";
    /**
     * Has the same value, "Content", as LINK_CONTENT; they are independent constants with equal
     * values.
     */
    public static final String XML_CONTENT_TEXT = "Content";
    public static final String XML_PAGE_HEADING = "parentheader";
    public static final String XML_MENU_TYPE = "MenuType";
    public static final String XML_CONTENT_PARENTID = "ParentID";
    public static final String XML_NAVIGATION_ID = "NavigationID";

    public static final String TABLE_NOTIFICATION = "atca_notification";
    // Table name for SpeakersData
    public static final String TABLE_NAME_SPEAKER = "atca_expo_speaker";
    public static final String TABLE_NAME = "rei_expo_tbl";
    /**
     * XML element name for each speaker record; the speaker columns below follow it.
     */
    public static final String KEY_ITEM_SPEAKER = "Table";
    public static final String KEY_SPEAKER_ID = "SpeakerID";
    public static final String KEY_SPEAKER_NAME = "SpeakerName";
    public static final String KEY_SPEAKER_JOB = "SpkJobtitle";
    public static final String KEY_SPEAKER_DETAIL = "SpkBiography";
    public static final String KEY_SPEAKER_IMAGE_URL = "SpeakerImage";
    public static final String KEY_SPEAKER_COMPANY = "Company";
    public static final String KEY_SPEAKER_COMPANY_IMAGE = "SpeakerCompanyImage";

    public static final String KEY_SPEAKER_SPKTYPE = "SpkType";

    /**
     * Column and element keys for exhibitor detail records, which WTS_URL_EXHIBITOR supplies.
     */
    public static final String EXH_DETTAIL_WEBSITE = "website";
    public static final String EXH_DETTAIL_IS_VISITED = "isvisit";
    public static final String EXH_DETTAIL_IS_FAV = "isfavourite";
    public static final String EXH_DETTAIL_FACEBOOK = "facebook";
    public static final String EXH_DETTAIL_LINKEDIN = "Linkedin";
    public static final String EXH_DETTAIL_TWITTER = "twitter";
    public static final String EXH_DETAIL_KEY_ITEM = "Exhibitor";
    public static final String EXH_DETTAIL_COMP_NAME = "CompanyName";
    public static final String EXH_DETTAIL_EMAIL = "email";
    public static final String EXH_DETTAIL_ZIP = "Postcode";
    public static final String EXH_DETTAIL_LOGO = "logo";
    public static final String EXH_DETTAIL_COMP_DESC = "companyProfile";
    public static final String EXH_DETTAIL_ProdCategory = "ProdCategory";
    public static final String EXH_DETTAIL_ADDRESS1 = "address1";
    public static final String EXH_DETTAIL_ADDRESS2 = "address2";
    public static final String EXH_DETTAIL_CITY = "city";
    public static final String EXH_DETTAIL_STATE = "state";
    public static final String EXH_DETTAIL_COUNTRY = "country";
    public static final String EXH_DETTAIL_TELE = "tel";
    public static final String EXH_DETTAIL_CONT_FNAME = "fname";
    public static final String EXH_DETTAIL_CONT_LNAME = "lname";
    public static final String EXH_DETTAIL_hall = "hall";
    public static final String EXH_DETTAIL_BOOTH_NUMB = "StandNumber";
    public static final String EXH_DETTAIL_ID = "UniqueID";
    public static final String EXH_DETTAIL_NEXT_GEN_PRT = "nextGenPartner";

    /**
     * Exhibitors and speakers each get their own note, favourite and visited tables. Sessions
     * further down get only favourite and visited tables.
     */
    public static final String TBL_NOTE_EXH = "note_exhibitor";
    public static final String TBL_FAV_EXH = "fav_exhibitor";
    public static final String TBL_VIS_EXH = "vis_exhibitor";
    public static final String TBL_NOTE_SPK = "note_speaker";
    public static final String TBL_FAV_SPK = "fav_speaker";
    public static final String TBL_VIS_SPK = "vis_speaker";


    /**
     * Keys for seminar or session records; SEMINAR_ID identifies a session in TBL_FAV_SESSION and
     * TBL_VIS_SESSION.
     */
    public static final String SEM_DATE = "SemDate";
    public static final String SEM_DESC = "SemDesc";
    public static final String SEM_END_TIME = "EndTime";
    public static final String SEM_LOCATION = "Location";
    public static final String SEM_SPEAKER_IDS = "SpeakerIDs";
    public static final String SEM_START_TIME = "StartTime";
    public static final String SEM_TIME = "Time";
    public static final String SEM_TITLE = "SemTitle";
    public static final String SEM_TRACS = "tracks";
    public static final String SEMINAR_ID = "SeminarID";
    public static final String TBL_FAV_SESSION = "fav_session";
    public static final String TBL_VIS_SESSION = "vis_session";

    /**
     * Keys for link records: an id, a heading, a target href, a parent and content text.
     */
    public static final String LINK_ID = "linkid";
    public static final String LINK_HEADING = "heading";
    public static final String LINK_HREF = "linkhref";
    public static final String LINK_PARENT = "linkparent";
    public static final String LINK_CONTENT = "Content";

    // Database Name
    public static final String DATABASE_NAME = "acrexdatabase";
    public static final int DATABASE_VERSION = 1;
}
