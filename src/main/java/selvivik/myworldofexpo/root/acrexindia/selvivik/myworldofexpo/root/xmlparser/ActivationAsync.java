/*
 * Checks on a background thread whether the app is activated, then either opens the main screen or
 * closes the current one. It fetches XML from Constants.ACTIVATION through XMLParser, maps it onto
 * ActivationEntity with Simple XML, and uses isPara() as the task result. onPostExecute then opens
 * MainActivity on false and finishes the calling Activity on true.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.Reader;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.NodeList;

import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ActivationEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataEntity;

public class ActivationAsync extends AsyncTask<String, Void, Boolean> {
    String KEY_ITEM = "parent", KEY_EXH = "Table1";
    DataEntity dataEntity;
    Context downloadContext;
    NodeList nl;
    String URL;
    DBHelper dbHelper;

    public ActivationAsync(Context context) {
        downloadContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressLint("NewApi")
    @Override
    protected Boolean doInBackground(String... params) {
        // Starts false, so any exception while fetching or parsing is reported as not activated
        // and leads to MainActivity.
        boolean status = false;

        Serializer serializer = new Persister();
        dbHelper = DBHelper.getInstance(downloadContext);


        XMLParser parser = new XMLParser();
        try {

            String xml = parser.getXmlFromUrl(Constants.ACTIVATION);
            Reader reader = new StringReader(xml);
            // The false argument turns strict mode off, so XML elements and attributes that
            // ActivationEntity does not map are ignored instead of failing the read.
            ActivationEntity activationEntity = serializer.read(ActivationEntity.class, reader, false);
            status = activationEntity.isPara();
            Log.d("ExpoSync", status + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        return status;
    }

    @Override
    protected void onPostExecute(Boolean activated) {
        if (!activated) {
            Intent intent = new Intent(downloadContext, MainActivity.class);
            downloadContext.startActivity(intent);
        } else {
            // The cast requires the constructor's context to be an Activity whenever the result
            // can be true; any other Context throws ClassCastException here.
            Activity activity = (Activity) downloadContext;
            activity.finish();
        }
    }
}
