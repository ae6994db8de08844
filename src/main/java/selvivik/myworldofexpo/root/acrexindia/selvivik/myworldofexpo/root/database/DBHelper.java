/*
 * Keeps the app's SQLite store: menu-content tables, the exhibitor, speaker and seminar tables
 * with their fav_, vis_ and note_ copies, the notification and qrcode tables, and MachineDetails.
 * onCreate builds all of them. onUpgrade drops them all and runs onCreate again, so any version
 * bump resets local data. Writers copy entity getters into ContentValues and insert one row per
 * item, and each table's UNIQUE columns decide whether a repeat is kept. Most readers run a raw
 * query and copy columns by position into new entity objects, so they depend on the column order
 * fixed in onCreate. Callers can share one helper through getInstance, and each method closes its
 * cursor before returning.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.AddMachineDetailModel;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AppNotification;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.QrCodeDataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SeminarEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;

/**
 * SQLiteOpenHelper opens the database file lazily, on the first getWritableDatabase or
 * getReadableDatabase call. onCreate or onUpgrade runs at that moment, not when the helper is
 * constructed.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * These KEY_ names match the MachineDetails columns written literally in onCreate's CREATE
     * statement. Renaming one here does not change the schema, so both places must be edited
     * together.
     */
    private static final String KEY_ID = "Id";
    private static final String KEY_MACHINE_ID = "MachineID";
    private static final String KEY_COM_NAME = "CompanyName";
    private static final String KEY_DISPLAY = "DisplayTitle";
    private static final String KEY_MACHINEIMAGE = "MachineImgDir";
    private static final String KEY_MACHINENAME = "MachineName";
    private static final String TABLE_MACHINE = "MachineDetails";
    /**
     * Shared helper handed out by getInstance; it is built on the first call and never reset
     * afterwards.
     */
    private static DBHelper sInstance;
    /**
     * Database file "acrexdatabase" at version 1 (Constants). onUpgrade is called only when this
     * number is raised, so a schema change for an already-installed database needs a higher
     * DATABASE_VERSION.
     */
    public DBHelper(Context context) {
        super(context, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION);
    }

    /**
     * Returns the shared helper, building it on first use from the application context, so the
     * helper does not hold on to whichever Activity or Service made the first call. The public
     * constructor still allows separate instances.
     */
    public static DBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Runs only when the database file does not exist yet, inside the transaction SQLiteOpenHelper
     * opens for it, so a failing CREATE rolls the whole creation back. None of the CREATE
     * statements use IF NOT EXISTS, so they rely on an empty file or on onUpgrade having dropped
     * every table first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The menu-content tables share one layout. UniqueID is the key that getUniqueData,
        // getWtsContent and the menu readers select and sort by. ParentID is matched by
        // getSubSubMenuHeading and tested for NULL by getSubMenuHeading. parentheader is UNIQUE,
        // so a second row with an existing title is rejected. ParentID and NavigationID swap
        // places between tables without harm, because every query on these tables names its
        // columns.
        String CREATE_ACREX_TABLE_ABOUTEVENT = "CREATE TABLE aboutevent(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,ParentID TEXT ,NavigationID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_EXIBITOR = "CREATE TABLE exibiter(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,ParentID TEXT ,NavigationID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_ABT_VISITORE = "CREATE TABLE visitor(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,ParentID TEXT ," + "NavigationID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_EVENT_WORKSHOP = "CREATE TABLE workshop(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_PARTNERSHIP = "CREATE TABLE partnership(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_COEVENT = "CREATE TABLE coevent(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_CONCURRENTEVENT = "CREATE TABLE concurrentevent(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ACREX_TABLE_TRAVELINFO = "CREATE TABLE travelinfo(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";

        // mediaroom and contactus use the same menu layout as the tables above and are read by the
        // same name-based queries.
        String CREATE_ATCA_TABLE_MEDIAROOM = "CREATE TABLE mediaroom(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        String CREATE_ATCA_TABLE_CONTACTUS = "CREATE TABLE contactus(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "ParentID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";
        // rei_expo_tbl is read by position by getAllData: 3 heading, 4 Content; getHeadingandId and
        // getDataForAboutREI read heading, linkid, linkparent and Content by name.
        String CREATE_TABLE_REI_EXPO = "CREATE TABLE rei_expo_tbl(id INTEGER PRIMARY KEY," + "linkid INTEGER ,linkparent INTEGER ,heading TEXT ,Content BLOB)";
        // exhibitor_main has the menu layout without a ParentID column, so only queries and
        // inserts that do not name ParentID work against it.
        String CREATE_ATCA_TABLE_EXHIBITOR_MAIN = "CREATE TABLE exhibitor_main(id INTEGER PRIMARY KEY," + "MenuType TEXT ,UniqueID INTEGER ,NavigationID TEXT ," + "parentheader TEXT UNIQUE,Content BLOB)";

        // seminar, fav_session and vis_session share one layout, read by position: 1 SeminarID, 2
        // SemDate, 3 SemTitle, 4 Location, 5 StartTime, 6 EndTime, 7 Time, 8 SemDesc, 9 tracks, 10
        // SpeakerIDs. None of them has a UNIQUE column, so adding the same seminar twice stores
        // two rows.
        String CREATE_ATCA_TABLE_SEMINAR = "CREATE TABLE seminar(" + "id INTEGER PRIMARY KEY," + "SeminarID INTEGER ,SemDate TEXT ," + "SemTitle TEXT ,Location TEXT ,StartTime TEXT ,EndTime TEXT ,Time TEXT ,SemDesc BLOB ," + "tracks TEXT ,SpeakerIDs TEXT )";
        String CREATE_ATCA_TABLE_FAV_SEMINAR = "CREATE TABLE fav_session(" + "id INTEGER PRIMARY KEY," + "SeminarID INTEGER ,SemDate TEXT ," + "SemTitle TEXT ,Location TEXT ,StartTime TEXT ,EndTime TEXT ,Time TEXT ,SemDesc BLOB ," + "tracks TEXT ,SpeakerIDs TEXT )";
        String CREATE_ATCA_TABLE_VIS_SEMINAR = "CREATE TABLE vis_session(" + "id INTEGER PRIMARY KEY," + "SeminarID INTEGER ,SemDate TEXT ," + "SemTitle TEXT ,Location TEXT ,StartTime TEXT ,EndTime TEXT ,Time TEXT ,SemDesc BLOB ," + "tracks TEXT ,SpeakerIDs TEXT )";

        // exhibitor_detail and vis_exhibitor are read by position: 1 UniqueID, 2 CompanyName, 3
        // StandNumber, 4 website, 9 companyProfile, 14 address1, 15 address2, 16 city, 19 country,
        // 20 ProdCategory, 21 logo, 22 hall. No column is UNIQUE, so loading the same exhibitor
        // list twice doubles every exhibitor.
        String CREATE_ATCA_TABLE_EXHIBITOR_DETAIL = "CREATE TABLE exhibitor_detail(" + "id INTEGER PRIMARY KEY," + "UniqueID TEXT ,CompanyName TEXT ,StandNumber TEXT ," + "website TEXT ,Linkedin TEXT ,facebook TEXT ,twitter TEXT ," + "nextGenPartner TEXT ,companyProfile BLOB ,fname TEXT ," + "lname TEXT ,tel TEXT ,email TEXT ,address1 TEXT ," + "address2 TEXT ,city TEXT ,state TEXT ,Postcode TEXT ," + "country TEXT ,ProdCategory TEXT ,logo TEXT ,hall TEXT )";

        // fav_exhibitor inserts isfavourite at position 21. That shifts logo to 22 and hall to 23
        // compared with exhibitor_detail, so a reader written for exhibitor_detail's positions
        // would read the flag as the logo here.
        String CREATE_ATCA_TABLE_FAV_EXHIBITOR_DETAIL = "CREATE TABLE fav_exhibitor(" + "id INTEGER PRIMARY KEY," + "UniqueID TEXT ,CompanyName TEXT ,StandNumber TEXT ," + "website TEXT ,Linkedin TEXT ,facebook TEXT ,twitter TEXT ," + "nextGenPartner TEXT ,companyProfile BLOB ,fname TEXT ," + "lname TEXT ,tel TEXT ,email TEXT ,address1 TEXT ," + "address2 TEXT ,city TEXT ,state TEXT ,Postcode TEXT ," + "country TEXT ,ProdCategory TEXT ,isfavourite TEXT ,logo TEXT ,hall TEXT )";

        String CREATE_ATCA_TABLE_VIS_EXHIBITOR_DETAIL = "CREATE TABLE vis_exhibitor(" + "id INTEGER PRIMARY KEY," + "UniqueID TEXT ,CompanyName TEXT ,StandNumber TEXT ," + "website TEXT ,Linkedin TEXT ,facebook TEXT ,twitter TEXT ," + "nextGenPartner TEXT ,companyProfile BLOB ,fname TEXT ," + "lname TEXT ,tel TEXT ,email TEXT ,address1 TEXT ," + "address2 TEXT ,city TEXT ,state TEXT ,Postcode TEXT ," + "country TEXT ,ProdCategory TEXT ,logo TEXT ,hall TEXT )";

        // note_exhibitor allows one note per exhibitor because UniqueID is UNIQUE. A second
        // addNoteExhibitorDetailData for the same UniqueID is rejected and the first note stays.
        // Positions are 1 UniqueID, 2 CompanyName, 3 note, 4 logo.
        String CREATE_ATCA_TABLE_NOTE_EXHIBITOR_DETAIL = "CREATE TABLE note_exhibitor(" + "id INTEGER PRIMARY KEY," + "UniqueID TEXT UNIQUE,CompanyName TEXT ,note TEXT ," + "logo TEXT )";


        // The speaker tables are read by position: 1 SpeakerName, 2 SpkJobtitle, 3 SpeakerID, 4
        // SpeakerImage, 5 Company, 6 SpeakerCompanyImage, 7 SpkType, 8 SpkBiography, or note in
        // note_speaker. SpeakerID is UNIQUE in all four tables, so each holds at most one row per
        // speaker. Here SpeakerID is TEXT, which is why the readers of this table parse it with
        // Integer.parseInt.
        String CREATE_ATCA_TABLE_SPEAKER = "CREATE TABLE atca_expo_speaker(id INTEGER PRIMARY KEY" + "," + "SpeakerName TEXT ,SpkJobtitle TEXT ,SpeakerID TEXT UNIQUE ," + "SpeakerImage TEXT ," + "Company TEXT ," + "SpeakerCompanyImage TEXT ," + "SpkType TEXT ," + "SpkBiography BLOB)";
        // fav_speaker, vis_speaker and note_speaker declare SpeakerID as INTEGER, so their own
        // readers fetch it with getInt.
        String CREATE_ATCA_TABLE_FAV_SPEAKER = "CREATE TABLE fav_speaker(id INTEGER PRIMARY KEY" + "," + "SpeakerName TEXT ,SpkJobtitle TEXT ,SpeakerID INTEGER UNIQUE ," + "SpeakerImage TEXT ," + "Company TEXT ," + "SpeakerCompanyImage TEXT ," + "SpkType TEXT ," + "SpkBiography BLOB)";
        String CREATE_ATCA_TABLE_VIS_SPEAKER = "CREATE TABLE vis_speaker(id INTEGER PRIMARY KEY" + "," + "SpeakerName TEXT ,SpkJobtitle TEXT ,SpeakerID INTEGER UNIQUE ," + "SpeakerImage TEXT ," + "Company TEXT ," + "SpeakerCompanyImage TEXT ," + "SpkType TEXT ," + "SpkBiography BLOB)";
        String CREATE_ATCA_TABLE_NOTE_SPEAKER = "CREATE TABLE note_speaker(id INTEGER PRIMARY KEY" + "," + "SpeakerName TEXT ,SpkJobtitle TEXT ,SpeakerID INTEGER UNIQUE ," + "SpeakerImage TEXT ," + "Company TEXT ," + "SpeakerCompanyImage TEXT ," + "SpkType TEXT ," + "note BLOB)";

        // title here and qtitle below are UNIQUE. A notification or code whose title is already
        // stored is not added again, and the first row's other fields are kept.
        String CREATE_ATCA_NOTIFICATION = "CREATE TABLE atca_notification(id INTEGER PRIMARY KEY," + "title TEXT UNIQUE,short TEXT ,detail TEXT)";
        String CREATE_ATCA_QRCODE = "CREATE TABLE qrcode(id INTEGER PRIMARY KEY," + "qtitle TEXT UNIQUE,qdate TEXT)";



        // MachineDetails has no UNIQUE constraint; addMachine keeps one row per MachineID by
        // checking for an existing row before it writes.
        String CREATE_CUSTOMER_TABLE = "CREATE TABLE MachineDetails(Id INTEGER PRIMARY KEY,MachineID TEXT,CompanyName TEXT,DisplayTitle TEXT,MachineImgDir TEXT,MachineName TEXT)";
        Log.e("table","create");
        // No table references another, so the order of these CREATE calls carries no dependency.
        // Every table created here must also appear in onUpgrade's DROP list, or the onCreate that
        // onUpgrade runs fails on a table that still exists.
        db.execSQL(CREATE_CUSTOMER_TABLE);
        db.execSQL(CREATE_ACREX_TABLE_ABOUTEVENT);
        db.execSQL(CREATE_ACREX_TABLE_EXIBITOR);
        db.execSQL(CREATE_ACREX_TABLE_ABT_VISITORE);
        db.execSQL(CREATE_ACREX_TABLE_EVENT_WORKSHOP);
        db.execSQL(CREATE_ACREX_TABLE_COEVENT);
        db.execSQL(CREATE_ACREX_TABLE_CONCURRENTEVENT);
        db.execSQL(CREATE_ACREX_TABLE_PARTNERSHIP);
        db.execSQL(CREATE_ACREX_TABLE_TRAVELINFO);

        db.execSQL(CREATE_ATCA_TABLE_MEDIAROOM);
        db.execSQL(CREATE_ATCA_TABLE_CONTACTUS);

        db.execSQL(CREATE_ATCA_NOTIFICATION);
        db.execSQL(CREATE_ATCA_QRCODE);
        db.execSQL(CREATE_ATCA_TABLE_EXHIBITOR_MAIN);
        db.execSQL(CREATE_TABLE_REI_EXPO);
        db.execSQL(CREATE_ATCA_TABLE_EXHIBITOR_DETAIL);
        db.execSQL(CREATE_ATCA_TABLE_SPEAKER);
        db.execSQL(CREATE_ATCA_TABLE_FAV_SPEAKER);
        db.execSQL(CREATE_ATCA_TABLE_VIS_SPEAKER);
        db.execSQL(CREATE_ATCA_TABLE_NOTE_SPEAKER);
        db.execSQL(CREATE_ATCA_TABLE_SEMINAR);
        db.execSQL(CREATE_ATCA_TABLE_FAV_SEMINAR);
        db.execSQL(CREATE_ATCA_TABLE_VIS_SEMINAR);
        db.execSQL(CREATE_ATCA_TABLE_FAV_EXHIBITOR_DETAIL);
        db.execSQL(CREATE_ATCA_TABLE_VIS_EXHIBITOR_DETAIL);
        db.execSQL(CREATE_ATCA_TABLE_NOTE_EXHIBITOR_DETAIL);

    }

    /**
     * Drops all 26 tables that onCreate builds, then recreates them. Whatever the old and new
     * version numbers are, every upgrade discards the content tables along with the fav_, vis_ and
     * note_ rows and the machine rows. IF EXISTS lets each drop pass even when an older file lacks
     * that table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS aboutevent");
        db.execSQL("DROP TABLE IF EXISTS exibiter");
        db.execSQL("DROP TABLE IF EXISTS contactus");

        db.execSQL("DROP TABLE IF EXISTS mediaroom");

        db.execSQL("DROP TABLE IF EXISTS travelinfo");
        db.execSQL("DROP TABLE IF EXISTS partnership");
        db.execSQL("DROP TABLE IF EXISTS coevent");
        db.execSQL("DROP TABLE IF EXISTS concurrentevent");
        db.execSQL("DROP TABLE IF EXISTS workshop");
        db.execSQL("DROP TABLE IF EXISTS visitor");

        db.execSQL("DROP TABLE IF EXISTS exhibitor_detail");
        db.execSQL("DROP TABLE IF EXISTS atca_expo_speaker");
        db.execSQL("DROP TABLE IF EXISTS exhibitor_main");
        db.execSQL("DROP TABLE IF EXISTS rei_expo_tbl");
        db.execSQL("DROP TABLE IF EXISTS atca_notification");
        db.execSQL("DROP TABLE IF EXISTS qrcode");

        db.execSQL("DROP TABLE IF EXISTS fav_speaker");
        db.execSQL("DROP TABLE IF EXISTS vis_speaker");
        db.execSQL("DROP TABLE IF EXISTS note_speaker");

        db.execSQL("DROP TABLE IF EXISTS fav_exhibitor");
        db.execSQL("DROP TABLE IF EXISTS vis_exhibitor");
        db.execSQL("DROP TABLE IF EXISTS note_exhibitor");

        db.execSQL("DROP TABLE IF EXISTS fav_session");
        db.execSQL("DROP TABLE IF EXISTS vis_session");
        db.execSQL("DROP TABLE IF EXISTS seminar");
        db.execSQL("DROP TABLE IF EXISTS MachineDetails");
        // Recreates the schema on the same handle, inside the upgrade transaction that
        // SQLiteOpenHelper holds, so a failing CREATE also rolls back the drops above.
        onCreate(db);
    }

    // new table for my favourites
    public void addFavExhibitorDetailData(ExhibitorDetailsEntity exhibitorDetailsEntity) {
        Log.d("AlexAddED", "" + exhibitorDetailsEntity.getCompanyName());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("UniqueID", exhibitorDetailsEntity.getUniqueID());
        values.put("CompanyName", exhibitorDetailsEntity.getCompanyName());
        values.put("StandNumber", exhibitorDetailsEntity.getStandNumber());
        values.put("website", exhibitorDetailsEntity.getWebsite());
        values.put("Linkedin", exhibitorDetailsEntity.getLinkedIn());
        values.put("facebook", exhibitorDetailsEntity.getFacebook());
        values.put("twitter", exhibitorDetailsEntity.getTwitter());
        values.put("nextGenPartner", exhibitorDetailsEntity.getNextGenPartner());
        values.put("companyProfile", exhibitorDetailsEntity.getCompanyProfile());
        values.put("fname", exhibitorDetailsEntity.getFname());
        values.put("lname", exhibitorDetailsEntity.getLname());
        values.put("tel", exhibitorDetailsEntity.getTel());
        values.put("email", exhibitorDetailsEntity.getEmail());
        values.put("address1", exhibitorDetailsEntity.getAddress1());
        values.put("address2", exhibitorDetailsEntity.getAddress2());
        values.put("city", exhibitorDetailsEntity.getCity());
        values.put("state", exhibitorDetailsEntity.getState());
        values.put("Postcode", exhibitorDetailsEntity.getPostcode());
        values.put("country", exhibitorDetailsEntity.getCountry());
        values.put("ProdCategory", exhibitorDetailsEntity.getProdCategory());
        values.put("isfavourite", exhibitorDetailsEntity.getIsFav());
        values.put("logo", exhibitorDetailsEntity.getLogo());
        values.put("hall", exhibitorDetailsEntity.getHall());
        // SQLiteDatabase.insert returns the new row id, or -1 when a constraint rejects the row,
        // instead of throwing. The inserts in this class discard that result, so a rejected row
        // leaves no trace for the caller.
        db.insert("fav_exhibitor", null, values);
    }
    /**
     * Returns every fav_exhibitor row in table order. Only UniqueID, CompanyName, StandNumber,
     * companyProfile, address1, address2, country and the favourite flag are filled; other fields
     * keep the entity's defaults.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllFavExhibitorData() {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM fav_exhibitor";
        Cursor cursor = db.rawQuery(rawQuery, null);
        // moveToFirst returns false on an empty result, so the do-while body runs only when at
        // least one row exists, and an empty table yields an empty list.
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                // isfavourite is a TEXT column read with getInt, so SQLite converts the stored
                // text to a number; text that is not numeric reads as 0.
                exhibitorDetailsEntity.setIsFav(cursor.getInt(21));
                heading.add(exhibitorDetailsEntity);
                Log.d("robinfav", "hee" + cursor.getString(0)+"fav=="+cursor.getString(21)+","+cursor.getString(3));
            } while (cursor.moveToNext());

        }
        cursor.close();
        return heading;
    }
    // new table for visited exhibitors
    public void addVisExhibitorDetailData(ExhibitorDetailsEntity exhibitorDetailsEntity) {
        Log.d("AlexAddED", "" + exhibitorDetailsEntity.getCompanyName());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("UniqueID", exhibitorDetailsEntity.getUniqueID());
        values.put("CompanyName", exhibitorDetailsEntity.getCompanyName());
        values.put("StandNumber", exhibitorDetailsEntity.getStandNumber());
        values.put("website", exhibitorDetailsEntity.getWebsite());
        values.put("Linkedin", exhibitorDetailsEntity.getLinkedIn());
        values.put("facebook", exhibitorDetailsEntity.getFacebook());
        values.put("twitter", exhibitorDetailsEntity.getTwitter());
        values.put("nextGenPartner", exhibitorDetailsEntity.getNextGenPartner());
        values.put("companyProfile", exhibitorDetailsEntity.getCompanyProfile());
        values.put("fname", exhibitorDetailsEntity.getFname());
        values.put("lname", exhibitorDetailsEntity.getLname());
        values.put("tel", exhibitorDetailsEntity.getTel());
        values.put("email", exhibitorDetailsEntity.getEmail());
        values.put("address1", exhibitorDetailsEntity.getAddress1());
        values.put("address2", exhibitorDetailsEntity.getAddress2());
        values.put("city", exhibitorDetailsEntity.getCity());
        values.put("state", exhibitorDetailsEntity.getState());
        values.put("Postcode", exhibitorDetailsEntity.getPostcode());
        values.put("country", exhibitorDetailsEntity.getCountry());
        values.put("ProdCategory", exhibitorDetailsEntity.getProdCategory());
        values.put("logo", exhibitorDetailsEntity.getLogo());
        values.put("hall", exhibitorDetailsEntity.getHall());
        db.insert("vis_exhibitor", null, values);
    }
    /**
     * Reads vis_exhibitor with the exhibitor_detail positions. It returns the same subset of
     * fields as the fav_exhibitor reader, without the flag.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllVisExhibitorData() {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM vis_exhibitor";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(14)+cursor.getString(15)+cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    // new table for Note
    public void addNoteExhibitorDetailData(ExhibitorDetailsEntity exhibitorDetailsEntity) {
        Log.d("AlexAddED", "" + exhibitorDetailsEntity.getCompanyName());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("UniqueID", exhibitorDetailsEntity.getUniqueID());
        values.put("CompanyName", exhibitorDetailsEntity.getCompanyName());
        values.put("note", exhibitorDetailsEntity.getNote());
        values.put("logo", exhibitorDetailsEntity.getLogo());
        db.insert("note_exhibitor", null, values);
    }
    /**
     * Returns one entity per stored note, with only the four note_exhibitor fields set.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllNoteExhibitorData() {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM note_exhibitor";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setNote(cursor.getString(3));
                exhibitorDetailsEntity.setLogo(cursor.getString(4));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(0)+cursor.getString(1)+cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Inserts one fav_speaker row with all eight speaker fields. SpeakerID is UNIQUE there, so
     * favouriting a speaker already present is rejected, and the earlier row, including its older
     * biography, stays unchanged.
     */
    public void addFavSpeakerData(SpeakerXmlEntity data, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SpeakerName", data.getSpeakerName());
        values.put("SpkJobtitle", data.getSpkJobtitle());
        values.put("SpeakerID", data.getSpeakerId());
        values.put("SpeakerImage", data.getSpeakerImage());
        values.put("SpkBiography", data.getSpkBiography());
        values.put("SpeakerCompanyImage", data.getSpeakerCompanyImage());
        values.put("SpkType", data.getSpkType());
        values.put("Company", data.getCompany());
        db.insert("fav_speaker", null, values);
    }

    /**
     * Returns every fav_speaker row with all eight fields set from the fixed speaker positions;
     * SpeakerID is read with getInt because the column is INTEGER in this table.
     */
    public ArrayList<SpeakerXmlEntity> getAllFavSpeakerData(String tableName) {
        ArrayList<SpeakerXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM fav_speaker";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SpeakerXmlEntity speakerEntity = new SpeakerXmlEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerId(cursor.getInt(3));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setCompany(cursor.getString(5));
                speakerEntity.setSpeakerCompanyImage(cursor.getString(6));
                speakerEntity.setSpkType(cursor.getString(7));
                speakerEntity.setSpkBiography(cursor.getString(8));
                heading.add(speakerEntity);
                Log.d("alex Heading data",cursor.getString(3)+cursor.getString(1)+cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Same as addFavSpeakerData but for vis_speaker: one row per SpeakerID, so marking a speaker
     * again leaves the first row in place.
     */
    public void addVisSpeakerData(SpeakerXmlEntity data, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SpeakerName", data.getSpeakerName());
        values.put("SpkJobtitle", data.getSpkJobtitle());
        values.put("SpeakerID", data.getSpeakerId());
        values.put("SpeakerImage", data.getSpeakerImage());
        values.put("SpkBiography", data.getSpkBiography());
        values.put("SpeakerCompanyImage", data.getSpeakerCompanyImage());
        values.put("SpkType", data.getSpkType());
        values.put("Company", data.getCompany());
        db.insert("vis_speaker", null, values);
    }

    /**
     * Mirror of getAllFavSpeakerData over vis_speaker, with the same positions and the same getInt
     * read of SpeakerID.
     */
    public ArrayList<SpeakerXmlEntity> getAllVisSpeakerData(String tableName) {
        ArrayList<SpeakerXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM vis_speaker";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SpeakerXmlEntity speakerEntity = new SpeakerXmlEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerId(cursor.getInt(3));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setCompany(cursor.getString(5));
                speakerEntity.setSpeakerCompanyImage(cursor.getString(6));
                speakerEntity.setSpkType(cursor.getString(7));
                speakerEntity.setSpkBiography(cursor.getString(8));
                heading.add(speakerEntity);
                Log.d("alex Heading data",cursor.getString(3)+cursor.getString(1)+cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Writes name, job title, SpeakerID, image and note only. Company, SpeakerCompanyImage and
     * SpkType stay NULL, so getAllNoteSpeakerData returns null for them. A second note for the
     * same SpeakerID is rejected by the UNIQUE constraint.
     */
    public void addNoteSpeakerData(SpeakerXmlEntity data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SpeakerName", data.getSpeakerName());
        values.put("SpkJobtitle", data.getSpkJobtitle());
        values.put("SpeakerID", data.getSpeakerId());
        Log.d("AlexSpkId", ""+data.getSpeakerId());
        values.put("SpeakerImage", data.getSpeakerImage());
        values.put("note", data.getSpkNote());
        db.insert("note_speaker", null, values);
    }
    /**
     * Reads note_speaker with the speaker positions and puts position 8, the note column, into
     * setSpkNote rather than the biography field.
     */
    public ArrayList<SpeakerXmlEntity> getAllNoteSpeakerData(String tableName) {
        ArrayList<SpeakerXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM note_speaker";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SpeakerXmlEntity speakerEntity = new SpeakerXmlEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerId(cursor.getInt(3));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setCompany(cursor.getString(5));
                speakerEntity.setSpeakerCompanyImage(cursor.getString(6));
                speakerEntity.setSpkType(cursor.getString(7));
                speakerEntity.setSpkNote(cursor.getString(8));
                heading.add(speakerEntity);
                Log.d("alex Heading data",cursor.getString(3)+cursor.getString(1)+cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Inserts a full copy of the session into fav_session. No column is UNIQUE, so a session
     * favourited twice appears twice in getFavSeminarData.
     */
    public void addFavSeminarData(SeminarEntity seminarEntity){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SeminarID",seminarEntity.getSeminarID());
        values.put("SemDate",seminarEntity.getSemDate());
        values.put("SemTitle",seminarEntity.getSemTitle());
        values.put("Location",seminarEntity.getLocation());
        values.put("StartTime",seminarEntity.getStartTime());
        values.put("EndTime",seminarEntity.getEndTime());
        values.put("Time",seminarEntity.getTime());
        values.put("SemDesc",seminarEntity.getSemDesc());
        values.put("tracks",seminarEntity.getTracks());
        values.put("SpeakerIDs",seminarEntity.getSpeakerIDs());
        db.insert("fav_session", null, values);
    }
    /**
     * Returns fav_session rows whose SemDate starts with date. The argument is bound as a
     * parameter with % appended, so date "Day 1" becomes the pattern "Day 1%" and matches both
     * "Day 1" and "Day 10". SQLite's LIKE ignores ASCII case, and % or _ inside date act as
     * wildcards. Only SeminarID, SemTitle, StartTime and EndTime are filled.
     */
    public ArrayList<SeminarEntity> getFavSeminarData(CharSequence date) {
        ArrayList<SeminarEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM fav_session where SemDate like ? ";
        Cursor cursor = db.rawQuery(query, new String[]{date + "%"});

        if (cursor.moveToFirst()) {
            do {
                SeminarEntity seminarEntity = new SeminarEntity();
                seminarEntity.setSeminarID(cursor.getInt(1));
                seminarEntity.setSemTitle(cursor.getString(3));
                seminarEntity.setStartTime(cursor.getString(5));
                seminarEntity.setEndTime(cursor.getString(6));
                heading.add(seminarEntity);

                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(3)+cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Same full session copy as addFavSeminarData, written to vis_session; repeats are stored as
     * extra rows.
     */
    public void addVisSeminarData(SeminarEntity seminarEntity){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SeminarID",seminarEntity.getSeminarID());
        values.put("SemDate",seminarEntity.getSemDate());
        values.put("SemTitle",seminarEntity.getSemTitle());
        values.put("Location",seminarEntity.getLocation());
        values.put("StartTime",seminarEntity.getStartTime());
        values.put("EndTime",seminarEntity.getEndTime());
        values.put("Time",seminarEntity.getTime());
        values.put("SemDesc",seminarEntity.getSemDesc());
        values.put("tracks",seminarEntity.getTracks());
        values.put("SpeakerIDs",seminarEntity.getSpeakerIDs());
        db.insert("vis_session", null, values);
    }
    /**
     * Same date-prefix filter and field subset as getFavSeminarData, run over vis_session.
     */
    public ArrayList<SeminarEntity> getVisSeminarData(CharSequence date) {
        ArrayList<SeminarEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM vis_session where SemDate like ? ";
        Cursor cursor = db.rawQuery(query, new String[]{date + "%"});

        if (cursor.moveToFirst()) {
            do {
                SeminarEntity seminarEntity = new SeminarEntity();
                seminarEntity.setSeminarID(cursor.getInt(1));
                seminarEntity.setSemTitle(cursor.getString(3));
                seminarEntity.setStartTime(cursor.getString(5));
                seminarEntity.setEndTime(cursor.getString(6));
                heading.add(seminarEntity);
                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(3)+cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Stores the notification's title, short text and detail text. A notification whose title is
     * already stored is rejected by the UNIQUE constraint, so adding it again neither duplicates
     * it nor refreshes its text.
     */
    public void addNotifications(AppNotification data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", data.getmTitle());
        values.put("short", data.getmShortDesc());
        values.put("detail", data.getmLongDesc());
        db.insert("atca_notification", null, values);
    }

    /**
     * Stores a code's title and date. Adding a title already present keeps the first qdate,
     * because qtitle is UNIQUE.
     */
    public void addQrCode(QrCodeDataEntity data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("qtitle", data.getmTitle());
        values.put("qdate", data.getDate());
        db.insert("qrcode", null, values);
    }

    /**
     * Returns all stored notifications in table order with title, short text and detail set, or an
     * empty list when there are none.
     */
    public ArrayList<AppNotification> getAllNotification() {
        ArrayList<AppNotification> mNotification = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM atca_notification";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AppNotification notification = new AppNotification();
                notification.setmTitle(cursor.getString(1));
                notification.setmShortDesc(cursor.getString(2));
                notification.setmLongDesc(cursor.getString(3));
                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(2)+cursor.getString(3));

                mNotification.add(notification);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mNotification;
    }

    /**
     * Returns every stored qrcode row as an entity holding its title and date.
     */
    public ArrayList<QrCodeDataEntity> getAllQrCode() {
        ArrayList<QrCodeDataEntity> mqrcode = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM qrcode";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                QrCodeDataEntity qrcodedata = new QrCodeDataEntity();
                qrcodedata.setmTitle(cursor.getString(1));
                qrcodedata.setDate(cursor.getString(2));
                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(2));

                mqrcode.add(qrcodedata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mqrcode;
    }

    /**
     * Returns the Content of the row in tableName whose UniqueID equals uniqueId, or null when
     * none matches. The loop overwrites data on each row, so if several rows share the UniqueID,
     * the last one SQLite returns wins. SQLite accepts the single-quoted table name as an
     * identifier in this FROM position.
     */
    public String getUniqueData(int uniqueId, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String data = null;

        Cursor cursor = db.rawQuery("SELECT  Content FROM '" + tableName + "' where UniqueID = " + uniqueId + " ", null);
        if (cursor.moveToFirst()) {
            do {
                data = cursor.getString(0);
                Log.d("alex Heading data",""+cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
    // new table for Exhibitor details
    public void addExhibitorDetailData(List<ExhibitorDetailsEntity> exhibitors) {
        Log.d("AlexAddED", "" + exhibitors.size());
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < exhibitors.size(); i++) {
            ContentValues values = new ContentValues();
            ExhibitorDetailsEntity exhibitorDetailsEntity = exhibitors.get(i);
            Log.d("AlexAddExh", "" + exhibitorDetailsEntity.getStandNumber());
            values.put("UniqueID", exhibitorDetailsEntity.getUniqueID());
            values.put("CompanyName", exhibitorDetailsEntity.getCompanyName());
            values.put("StandNumber", exhibitorDetailsEntity.getStandNumber());
            values.put("website", exhibitorDetailsEntity.getWebsite());
            values.put("Linkedin", exhibitorDetailsEntity.getLinkedIn());
            values.put("facebook", exhibitorDetailsEntity.getFacebook());
            values.put("twitter", exhibitorDetailsEntity.getTwitter());
            values.put("nextGenPartner", exhibitorDetailsEntity.getNextGenPartner());
            values.put("companyProfile", exhibitorDetailsEntity.getCompanyProfile());
            values.put("fname", exhibitorDetailsEntity.getFname());
            values.put("lname", exhibitorDetailsEntity.getLname());
            values.put("tel", exhibitorDetailsEntity.getTel());
            values.put("email", exhibitorDetailsEntity.getEmail());
            values.put("address1", exhibitorDetailsEntity.getAddress1());
            values.put("address2", exhibitorDetailsEntity.getAddress2());
            values.put("city", exhibitorDetailsEntity.getCity());
            values.put("state", exhibitorDetailsEntity.getState());
            values.put("Postcode", exhibitorDetailsEntity.getPostcode());
            values.put("country", exhibitorDetailsEntity.getCountry());
            values.put("logo", exhibitorDetailsEntity.getLogo());
            values.put("ProdCategory", exhibitorDetailsEntity.getProdCategory());
            values.put("hall", exhibitorDetailsEntity.getHall());

            db.insert("exhibitor_detail", null, values);
        }
    }

    /**
     * Returns exhibitors whose nextGenPartner is exactly 'Yes'. SQLite's = compares text
     * case-sensitively by default, so 'yes' or 'YES' is left out. Alongside the listing fields it
     * also fills website, city and logo.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllExhibitorDataForNextGenPartners(String keyword) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT * FROM exhibitor_detail" + " where nextGenPartner = 'Yes'";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setWebsite(cursor.getString(4));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCity(cursor.getString(16));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setLogo(cursor.getString(21));
                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));
                heading.add(exhibitorDetailsEntity);
                Log.d("robin1", cursor.getString(20)+cursor.getString(14)+cursor.getString(15));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Returns every exhibitor_detail row whose UniqueID equals uniqueId, compared as text. This is
     * usually one row, but the table allows duplicates; an empty list means no match.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllExhibitorDataForId(String uniqueId) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT * FROM exhibitor_detail" + " where UniqueID = ? ";
        Cursor cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(uniqueId)});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setWebsite(cursor.getString(4));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCity(cursor.getString(16));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setLogo(cursor.getString(21));
                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));
                heading.add(exhibitorDetailsEntity);
                Log.d("alexAdd", cursor.getString(20)+cursor.getString(15)+cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Returns every exhibitor in table order with the listing fields, including ProdCategory, logo
     * at 21 and hall at 22.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllExhibitorData() {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM " + "exhibitor_detail";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setWebsite(cursor.getString(4));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));
                exhibitorDetailsEntity.setLogo(cursor.getString(21));
                exhibitorDetailsEntity.setHall(cursor.getString(22));

                heading.add(exhibitorDetailsEntity);
                Log.d("robinlee", cursor.getString(20) +cursor.getString(22) + cursor.getString(21));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return heading;

    }

    /**
     * Returns fav_exhibitor rows whose CompanyName starts with prefix, so "Ac" becomes the pattern
     * "Ac%". Results are sorted by CompanyName in SQLite's default binary order, which puts names
     * with uppercase initials before those with lowercase ones. Only UniqueID, CompanyName,
     * StandNumber and country are set.
     */
    public ArrayList<ExhibitorDetailsEntity> getFavAllExhibitorDataStartsWith(CharSequence prefix) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM fav_exhibitor"
                + " where CompanyName like ?  order by CompanyName ";
        Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(0)+cursor.getString(1)+cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Same prefix filter and sort as getFavAllExhibitorDataStartsWith, over vis_exhibitor,
     * additionally filling ProdCategory from position 20.
     */
    public ArrayList<ExhibitorDetailsEntity> getVisAllExhibitorDataStartsWith(CharSequence prefix) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM vis_exhibitor"
                + " where CompanyName like ?  order by CompanyName ";
        Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(20)+cursor.getString(1)+cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Combines the exact 'Yes' nextGenPartner test with the CompanyName prefix match on
     * exhibitor_detail. Both conditions must hold, and results are sorted by name.
     */
    public ArrayList<ExhibitorDetailsEntity> getGenNextAllExhibitorDataStartsWith(CharSequence prefix) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM exhibitor_detail" + " where nextGenPartner = 'Yes' AND CompanyName like ?  order by CompanyName ";
        Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(20)+cursor.getString(1)+cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Prefix search on exhibitor_detail by CompanyName, sorted by name. Unlike the fav_ and vis_
     * variants, it also fills address1, address2, companyProfile and hall.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllExhibitorDataStartsWith(CharSequence prefix) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM exhibitor_detail" + " where CompanyName like ?  order by CompanyName ";
        Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));
                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));
                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));
                exhibitorDetailsEntity.setHall(cursor.getString(22));
                heading.add(exhibitorDetailsEntity);
                Log.d("alex Heading data",cursor.getString(0)+cursor.getString(1)+cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Returns speakers whose name starts with prefix, sorted by name. SpeakerID is TEXT in
     * atca_expo_speaker, so it is parsed with Integer.parseInt; a stored ID that is not a decimal
     * integer throws NumberFormatException.
     */
    public ArrayList<SpeakerXmlEntity> getAllspeakerDataStartsWith(CharSequence prefix) {
        ArrayList<SpeakerXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM atca_expo_speaker" + " where SpeakerName like ?  order by SpeakerName ";
        Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
        if (cursor.moveToFirst()) {
            do {
                SpeakerXmlEntity speakerEntity = new SpeakerXmlEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerId(Integer.parseInt(cursor.getString(3)));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setCompany(cursor.getString(5));
                speakerEntity.setSpeakerCompanyImage(cursor.getString(6));
                speakerEntity.setSpkType(cursor.getString(7));
                speakerEntity.setSpkBiography(cursor.getString(8));
                heading.add(speakerEntity);
                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(2)+cursor.getString(4));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Returns seminar rows whose SpeakerIDs text contains speakerId anywhere. This is a plain
     * substring test, so speakerId "4" matches SpeakerIDs "4,7" and also "14". Only ID, title,
     * start time and end time are set.
     */
    public ArrayList<SeminarEntity> getSeminarDataForSpeaker(CharSequence speakerId){

        ArrayList<SeminarEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM seminar" + " where SpeakerIDs like ? ";
        Cursor cursor = db.rawQuery(query, new String[]{"%" + speakerId + "%"});

        if (cursor.moveToFirst()) {
            do {
                SeminarEntity seminarEntity = new SeminarEntity();
                seminarEntity.setSeminarID(cursor.getInt(1));
                seminarEntity.setSemTitle(cursor.getString(3));
                seminarEntity.setStartTime(cursor.getString(5));
                seminarEntity.setEndTime(cursor.getString(6));
                heading.add(seminarEntity);

                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(3)+cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Returns the seminar rows for one SeminarID with every field set. The id is written into the
     * SQL as a quoted literal; because SeminarID has INTEGER affinity, SQLite converts '12' to 12
     * before comparing, so the match still succeeds.
     */
    public ArrayList<SeminarEntity> getSeminarDataForId(int semianrId){
        ArrayList<SeminarEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM seminar" + " where SeminarID = '" + semianrId + "' ";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                SeminarEntity seminarEntity = new SeminarEntity();
                seminarEntity.setSeminarID(cursor.getInt(1));
                seminarEntity.setSemDate(cursor.getString(2));
                seminarEntity.setSemTitle(cursor.getString(3));
                seminarEntity.setLocation(cursor.getString(4));
                seminarEntity.setStartTime(cursor.getString(5));
                seminarEntity.setEndTime(cursor.getString(6));
                seminarEntity.setTime(cursor.getString(7));
                seminarEntity.setSemDesc(cursor.getString(8));
                seminarEntity.setTracks(cursor.getString(9));
                seminarEntity.setSpeakerIDs(cursor.getString(10));
                heading.add(seminarEntity);

                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(3)+cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Same date-prefix rule and field subset as getFavSeminarData, applied to the full seminar
     * table.
     */
    public ArrayList<SeminarEntity> getSeminarData(CharSequence date) {
        ArrayList<SeminarEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM seminar where SemDate like ? ";
        Cursor cursor = db.rawQuery(query, new String[]{date + "%"});

        if (cursor.moveToFirst()) {
            do {
                SeminarEntity seminarEntity = new SeminarEntity();
                seminarEntity.setSeminarID(cursor.getInt(1));
                seminarEntity.setSemTitle(cursor.getString(3));
                seminarEntity.setStartTime(cursor.getString(5));
                seminarEntity.setEndTime(cursor.getString(6));
                heading.add(seminarEntity);

                Log.d("alex Heading data",cursor.getString(1)+cursor.getString(3)+cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Appends one session to seminar. Adding the same session again creates another row, which
     * then shows up twice in the date and speaker queries.
     */
    public void addSeminarData(SeminarEntity seminarEntity){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SeminarID",seminarEntity.getSeminarID());
        values.put("SemDate",seminarEntity.getSemDate());
        values.put("SemTitle",seminarEntity.getSemTitle());
        values.put("Location",seminarEntity.getLocation());
        values.put("StartTime",seminarEntity.getStartTime());
        values.put("EndTime",seminarEntity.getEndTime());
        values.put("Time",seminarEntity.getTime());
        values.put("SemDesc",seminarEntity.getSemDesc());
        values.put("tracks",seminarEntity.getTracks());
        values.put("SpeakerIDs",seminarEntity.getSpeakerIDs());
        db.insert("seminar", null, values);
    }

    /**
     * Inserts each speaker in the list into atca_expo_speaker. SpeakerID is UNIQUE, so on a reload
     * only IDs not yet stored are added; rows for known IDs are rejected and keep their earlier
     * values.
     */
    public void addMainSpeaker(List<SpeakerXmlEntity> speakerXmlEntities) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < speakerXmlEntities.size(); i++) {
            ContentValues values = new ContentValues();
            SpeakerXmlEntity data = speakerXmlEntities.get(i);
            values.put("SpeakerName", data.getSpeakerName());
            values.put("SpkJobtitle", data.getSpkJobtitle());
            values.put("SpeakerID", data.getSpeakerId());
            values.put("SpeakerImage", data.getSpeakerImage());
            values.put("SpkBiography", data.getSpkBiography());
            values.put("Company", data.getCompany());
            values.put("SpeakerCompanyImage", data.getSpeakerCompanyImage());
            values.put("SpkType", data.getSpkType());
            Log.d("AlexInSpeaker", ""+data.getSpeakerName());
            db.insert("atca_expo_speaker", null, values);
        }
    }

    /**
     * Reads all rows of tableName using the speaker positions, so tableName must name one of the
     * four speaker tables; for note_speaker, position 8 lands in the biography field. SpeakerID is
     * fetched as text and parsed, which works for both the TEXT and INTEGER SpeakerID columns as
     * long as each value is a decimal integer.
     */
    public ArrayList<SpeakerXmlEntity> getAllSpeakerDataWTS(String tableName) {
        ArrayList<SpeakerXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  * FROM " + tableName;
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SpeakerXmlEntity speakerEntity = new SpeakerXmlEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerId(Integer.parseInt(cursor.getString(3)));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setCompany(cursor.getString(5));
                speakerEntity.setSpeakerCompanyImage(cursor.getString(6));
                speakerEntity.setSpkType(cursor.getString(7));
                speakerEntity.setSpkBiography(cursor.getString(8));
                heading.add(speakerEntity);

                Log.d("alex Heading data",cursor.getString(3)+cursor.getString(1)+cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;

    }

    /**
     * Inserts name, job title, SpeakerID, company, image and biography into the named table,
     * leaving SpeakerCompanyImage and SpkType NULL. The target table's UNIQUE SpeakerID decides
     * whether a repeat is stored.
     */
    public void addSpeakerData(SpeakerEntity data, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SpeakerName", data.getSpeakerName());
        values.put("SpkJobtitle", data.getSpkJobtitle());
        values.put("SpeakerID", data.getSpeakerID());
        values.put("Company", data.getmCompany());
        values.put("SpeakerImage", data.getSpeakerImage());
        values.put("SpkBiography", data.getSpkBiography());
        db.insert(tableName, null, values);
    }

    /**
     * Returns the atca_expo_speaker rows whose SpeakerID equals id as text, copying name, job
     * title, parsed ID, image and biography into SpeakerEntity objects.
     */
    public ArrayList<SpeakerEntity> getAllSpeakerDataForId(String id) {
        ArrayList<SpeakerEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT * FROM " + "atca_expo_speaker where SpeakerID = ? ";
        Cursor cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                SpeakerEntity speakerEntity = new SpeakerEntity();
                speakerEntity.setSpeakerName(cursor.getString(1));
                speakerEntity.setSpkJobtitle(cursor.getString(2));
                speakerEntity.setSpeakerID(Integer.parseInt(cursor.getString(3)));
                Log.d("alexsPEAKERiD",""+cursor.getString(3));
                speakerEntity.setSpeakerImage(cursor.getString(4));
                speakerEntity.setSpkBiography(cursor.getString(8));
                heading.add(speakerEntity);

                Log.d("alex Heading data",cursor.getString(3)+cursor.getString(1)+cursor.getString(4));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Inserts each item as a menu row in tableName. One ContentValues is reused across the loop,
     * and every iteration puts the same six keys, so each insert carries only the current item's
     * values. A row whose parentheader is already stored fails the UNIQUE rule without an
     * exception, so reloading the same data keeps the first copy.
     */
    public void addData(List<DataXmlEntity> data, String tableName) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < data.size(); i++) {
            values.put("MenuType", data.get(i).getMenuType());
            values.put("UniqueID", data.get(i).getUniqueID());
            values.put("NavigationID", data.get(i).getNavigationID());
            values.put("parentheader", data.get(i).getParentheader());
            values.put("Content", data.get(i).getContent());
            values.put("ParentID", data.get(i).getParentID());
            db.insert(tableName, null, values);
        }
    }

    /**
     * Returns the top-level entries of a table with rei_expo_tbl's heading, linkid and linkparent
     * columns. These are rows with linkparent 0, one per distinct heading and linkid pair, ordered
     * by linkid. tableName is written into the SQL, so it must be an existing table name.
     */
    public ArrayList<DataEntity> getHeadingandId(String tableName) {
        ArrayList<DataEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select distinct heading,linkid from '" + tableName + "' where linkparent=0  ORDER BY linkid", null);
        if (cursor.moveToFirst()) {
            do {
                heading.add(new DataEntity(cursor.getString(0), cursor.getInt(1)));
                Log.d("alex Heading data", cursor.getString(0) + cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;

    }

    /**
     * Returns the top-level menu entries of tableName: rows whose ParentID is NULL, which is what
     * ContentValues stores when addData is given a null ParentID. Sorting on cast(UniqueID as
     * REAL) gives numeric order, so UniqueIDs 10, 2 and 3 come back as 2, 3, 10 even if they were
     * stored as text.
     */
    public ArrayList<DataXmlEntity> getSubMenuHeading(String tableName) {
        ArrayList<DataXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT DISTINCT parentheader,MenuType,UniqueID FROM "
                + tableName + " where ParentID is null ORDER BY cast(UniqueID as REAL) ASC", null);
        if (cursor.moveToFirst()) {
            do {
                DataXmlEntity dataXmlEntity = new DataXmlEntity();

                dataXmlEntity.setParentheader(cursor.getString(0));
                dataXmlEntity.setMenuType(cursor.getString(1));
                dataXmlEntity.setUniqueID(cursor.getInt(2));
                heading.add(dataXmlEntity);
                Log.d("alexgetinh", cursor.getString(0) + cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;

    }

    /**
     * Returns the children of parentId in tableName, matching ParentID as text, in the same
     * numeric UniqueID order as getSubMenuHeading. Passing a child's UniqueID as parentId walks
     * one level further down the menu.
     */
    public ArrayList<DataXmlEntity> getSubSubMenuHeading(String tableName, String parentId) {

        ArrayList<DataXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT DISTINCT parentheader,MenuType,UniqueID FROM " + "'" + tableName + "' where ParentID = ? " + "ORDER BY cast(UniqueID as REAL) ASC", new String[]{String.valueOf(parentId)});
        if (cursor.moveToFirst()) {
            do {
                DataXmlEntity dataXmlEntity = new DataXmlEntity();

                dataXmlEntity.setParentheader(cursor.getString(0));
                dataXmlEntity.setMenuType(cursor.getString(1));
                dataXmlEntity.setUniqueID(cursor.getInt(2));
                heading.add(dataXmlEntity);
                Log.d("alexgetinh", cursor.getString(0) + cursor.getInt(1));
                Log.i("subsub", tableName + parentId);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;

    }

    /**
     * Returns the Content of the row whose UniqueID is parentId, taken from the first collected
     * row. heading.get(0) is read unconditionally, so parentId must match at least one row, or an
     * IndexOutOfBoundsException is thrown.
     */
    public String getWtsContent(String tableName, int parentId) {

        ArrayList<DataXmlEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // parentId is written as a quoted literal; UniqueID's INTEGER affinity makes '7' compare
        // equal to the stored 7.
        Cursor cursor = db.rawQuery("SELECT DISTINCT parentheader,MenuType,Content FROM " + "'" + tableName + "' where UniqueID ='" + parentId + "'", null);
        if (cursor.moveToFirst()) {
            do {
                DataXmlEntity dataXmlEntity = new DataXmlEntity();
                dataXmlEntity.setParentheader(cursor.getString(0));
                dataXmlEntity.setMenuType(cursor.getString(1));
                dataXmlEntity.setContent(cursor.getString(2));
                heading.add(dataXmlEntity);
                Log.i("url", tableName + parentId);
                Log.d("alexgetinh", cursor.getString(0) + "," + cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading.get(0).getContent();

    }

    /**
     * Returns every distinct parentheader, Content and UniqueID triple in tableName, with no
     * filter and no ORDER BY, so the order is whatever SQLite produces.
     */
    public ArrayList<DataEntity> getSubMenuHeadingId(int linkId, String tableName) {

        ArrayList<DataEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT DISTINCT parentheader,Content,UniqueID FROM " + "'" + tableName + "' ", null);
        if (cursor.moveToFirst()) {
            do {
                // DataEntity receives title, UniqueID and Content in that argument order, which
                // differs from the SELECT's column order; that is why indexes 0, 2, 1 are used.
                heading.add(new DataEntity(cursor.getString(0), cursor.getInt(2), cursor.getString(1)));

                Log.d("alexgetinh", linkId + cursor.getString(0) + cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;

    }

    /**
     * Looks up rei_expo_tbl by exact heading through the query builder and wraps the first match's
     * heading and Content in a DataEntity; the other constructor arguments are fixed values.
     */
    public DataEntity getData(String parentHeader) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rei_expo_tbl", new String[]{"heading", "Content"},
                "heading=?", new String[]{String.valueOf(parentHeader)}, null, null,
                null, null);
        if (cursor != null)
            cursor.moveToFirst();
        DataEntity data = new DataEntity(" ", 0, "", cursor.getString(0),
                cursor.getString(1));
        cursor.close();
        return data;
    }

    /**
     * Returns the Content of the row in tableName whose heading equals headAbout; if several
     * match, the last one wins, and if none does, an empty string is returned.
     */
    public String getDataForAboutREI(String tableName, String headAbout) {
        String heading = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select Content from '" + tableName + "' where heading = ?;";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(headAbout)});
        if (cursor.moveToFirst()) {
            do {
                heading = cursor.getString(0);
                Log.d("alexgetinh", cursor.getString(0) + "");
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }

    /**
     * Returns every rei_expo_tbl row as a DataEntity holding only heading, set as parentheader,
     * and Content; id, linkid and linkparent are not copied.
     */
    public List<DataEntity> getAllData() {
        List<DataEntity> dataList = new ArrayList<DataEntity>();
        String selectQuery = "SELECT  * FROM rei_expo_tbl";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                DataEntity data = new DataEntity();

                data.setParentheader(cursor.getString(3));
                data.setContent(cursor.getString(4));

                dataList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return dataList;
    }

    /*
     * It only checks the count only.It may or may not give the output acc to the
     * table schema
     */
    public int getDataCount(String tblName) {
        // Counts rows by running SELECT * and taking the cursor's row count, so the whole result
        // is walked. The table name is concatenated into the SQL and must name an existing table,
        // or rawQuery throws SQLiteException.
        String countQuery = "SELECT  * FROM " + tblName;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns one entity per distinct ProdCategory value in exhibitor_detail, with only that field
     * set. All rows with a NULL category collapse into a single entry holding null.
     */
    public ArrayList<ExhibitorDetailsEntity> getProductwise() {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT  DISTINCT ProdCategory FROM exhibitor_detail";
        Cursor cursor = db.rawQuery(rawQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();
                exhibitorDetailsEntity.setProdCategory(cursor.getString(0));
                heading.add(exhibitorDetailsEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return heading;
    }
    /**
     * Returns exhibitors whose ProdCategory contains productwisesearch anywhere, so "Pump" matches
     * "Pumps" and "Heat Pump". % or _ in the search text act as LIKE wildcards. The listing
     * fields, logo, profile and hall are filled.
     */
    public ArrayList<ExhibitorDetailsEntity> getAllExhibitorDataproductwise(String productwisesearch) {
        ArrayList<ExhibitorDetailsEntity> heading = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "SELECT * FROM exhibitor_detail where ProdCategory like ? ";
        Cursor cursor = db.rawQuery(rawQuery, new String[]{"%" + productwisesearch + "%"});
        if (cursor.moveToFirst()) {
            do {
                ExhibitorDetailsEntity exhibitorDetailsEntity = new ExhibitorDetailsEntity();

                exhibitorDetailsEntity.setUniqueID(cursor.getString(1));

                exhibitorDetailsEntity.setCompanyName(cursor.getString(2));

                exhibitorDetailsEntity.setStandNumber(cursor.getString(3));
                exhibitorDetailsEntity.setWebsite(cursor.getString(4));

                exhibitorDetailsEntity.setAddress1(cursor.getString(14));
                exhibitorDetailsEntity.setAddress2(cursor.getString(15));
                exhibitorDetailsEntity.setCountry(cursor.getString(19));

                exhibitorDetailsEntity.setProdCategory(cursor.getString(20));

                exhibitorDetailsEntity.setLogo(cursor.getString(21));
                exhibitorDetailsEntity.setCompanyProfile(cursor.getString(9));
                exhibitorDetailsEntity.setHall(cursor.getString(22));

                heading.add(exhibitorDetailsEntity);
                Log.d("kim", cursor.getString(20) + cursor.getString(21) + cursor.getString(19));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return heading;

    }

    /**
     * Returns all MachineDetails rows, looking columns up by name through getColumnIndex, so these
     * reads do not depend on column order the way the positional readers elsewhere do.
     */
    public ArrayList<AddMachineDetailModel> getMachineData() {

        ArrayList<AddMachineDetailModel> machines = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_MACHINE;
        Log.e("quer", selectQuery);
        Cursor c = myDataBase.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                AddMachineDetailModel machine = new AddMachineDetailModel();
                machine.setMachineID(c.getString(c.getColumnIndex(KEY_MACHINE_ID)));
                machine.setCompanyName(c.getString(c.getColumnIndex(KEY_COM_NAME)));
                machine.setDisplayTitle(c.getString(c.getColumnIndex(KEY_DISPLAY)));
                machine.setMachineImgDir(c.getString(c.getColumnIndex(KEY_MACHINEIMAGE)));
                machine.setMachineName(c.getString(c.getColumnIndex(KEY_MACHINENAME)));
                Log.e("idd", "" + c.getCount());
                machines.add(machine);
            } while (c.moveToNext());
        }
        c.close();
        return machines;
    }
    /**
     * Returns true when at least one row of TableName has dbfield equal to fieldValue. The value
     * is bound as a parameter, but the table and column names are concatenated in, so both must be
     * real names from the schema.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + "=?";
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(fieldValue)});
        int count = cursor.getCount();
        cursor.close();
        if (count <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Upserts by MachineID: an existing row with that MachineID is updated in place, otherwise a
     * new row is inserted. As long as machines are only written here, this keeps one row per
     * MachineID.
     */
    public void addMachine(String machineid, String compname, String title, String image, String macchinename) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_MACHINE_ID, machineid);
        values.put(KEY_COM_NAME, compname);
        values.put(KEY_DISPLAY, title);
        values.put(KEY_MACHINEIMAGE, image);
        values.put(KEY_MACHINENAME, macchinename);
        // The existence check has to come before the write. update alone would change nothing for
        // a new machine, and insert alone would add a duplicate, because MachineID carries no
        // UNIQUE constraint.
        if (CheckIsDataAlreadyInDBorNot(TABLE_MACHINE, KEY_MACHINE_ID, machineid)) {
            db.update(TABLE_MACHINE, values, KEY_MACHINE_ID + "=?", new String[]{String.valueOf(machineid)});
        } else {

            db.insert(TABLE_MACHINE, null, values);
        }
    }
}
