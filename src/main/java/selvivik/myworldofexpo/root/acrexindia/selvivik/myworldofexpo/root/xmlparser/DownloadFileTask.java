/*
 * Downloads a batch of XML feeds and stores them locally while a non-cancellable progress dialog
 * is shown. Each URL passed to execute is fetched through XMLParser and matched, ignoring case,
 * against endpoints in Constants. The activation feed maps to ActivationEntity, the exhibitor
 * catalog to channel, and the speaker service to NewDataSet. Every other URL maps to Navigation,
 * whose parent list DBHelper.addData writes into the table paired with that endpoint. Each URL has
 * its own try block, so a failing feed is logged and the loop continues. After the whole batch,
 * the dialog is dismissed and MainActivity is started.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;

import java.io.Reader;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.NodeList;

import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ActivationEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.Navigation;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.NewDataSet;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.channel;

public class DownloadFileTask extends AsyncTask<String, Void, Void> {
    String KEY_ITEM = "parent", KEY_EXH = "Table1";
    DataEntity dataEntity;
    Context downloadContext;
    NodeList nl;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it stays on screen for the whole
     * batch.
     */
    ProgressDialog pDialog;
    String URL;
    DBHelper dbHelper;

    public DownloadFileTask(Context context) {
        downloadContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(downloadContext);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setTitle("MY WORLD OF EXPO");
        pDialog.setIcon(R.mipmap.ic_launcher);
        pDialog.getWindow().setGravity(Gravity.BOTTOM);
        // With cancelling off, the Back key cannot close the dialog; only the dismiss in
        // onPostExecute removes it.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @SuppressLint("NewApi")
    @Override
    protected Void doInBackground(String... params) {
        // Uses the shared DBHelper instance for the given context, so all feeds in this batch
        // write through the same helper.
        dbHelper = DBHelper.getInstance(downloadContext);
        XMLParser parser = new XMLParser();
        // URLs are processed in the order given. For example, execute(ACREX_URL_VISITORE,
        // WTS_URL_SPEAKER) fills "visitor" first and then calls addMainSpeaker.
        for (int i = 0; i < params.length; i++) {
            try {
                URL = params[i];
                String xml = parser.getXmlFromUrl(URL);
                Log.d("ExpoSync xml", xml + "");
                // A new serializer and reader are built for each URL, so one feed's parse state
                // never carries into the next.
                Serializer serializer = new Persister();
                Reader reader = new StringReader(xml);

                if (URL.equalsIgnoreCase(Constants.ACTIVATION)) {
                    ActivationEntity activationEntity = serializer.read(ActivationEntity.class, reader, false);

                    // Finishing the calling Activity does not stop the loop, and onPostExecute
                    // still starts MainActivity after the remaining URLs. The cast requires the
                    // context to be an Activity.
                    if (activationEntity.isPara()){
                        Activity activity = (Activity) downloadContext;
                        activity.finish();
                    }

                }

               else if (URL.equalsIgnoreCase(Constants.WTS_URL_EXHIBITOR)) {
                    channel channel = serializer.read(channel.class, reader, false);
                    // The whole parent list is passed to DBHelper in one call.
                    dbHelper.addExhibitorDetailData(channel.getParent());
                    Log.d("ExpoSyncExhibitor", channel.getParent().size() + "");
                } else if (URL.equalsIgnoreCase(Constants.WTS_URL_SPEAKER)) {
                    NewDataSet dataSet = serializer.read(NewDataSet.class, reader, false);
                    dbHelper.addMainSpeaker(dataSet.getTable());
                    Log.d("ExpoSyncSpeaker", dataSet.getTable().size() + "");
                } else {
                    // Any URL not matched above is parsed as Navigation, including URLs that match
                    // none of the branches below. Those are parsed and logged but not stored.
                    Navigation navigation = serializer.read(Navigation.class, reader, false);
                    // Reads element 0 of the parent list, so an empty list throws here. The
                    // exception is caught below, and nothing is stored for that URL.
                    Log.d("ExpoSyncPArse", navigation.getParent().get(0).getParentheader() + navigation.getParent().size());
                    if (URL.equalsIgnoreCase(Constants.ACREX_URL_ABOUTEVENT)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_ABOUTEVENT);
                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_VISITORE)) {

                        dbHelper.addData(navigation.getParent(), Constants.Acrex_TBL_VISITORE);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_CONEVENT)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_CONEVENT);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_WORKSHOP)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_WORKSHOP);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_MEDIAROOM)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_MEDIAROOM);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_CONTACTUS)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_CONTACUS);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_TRAVELINFO)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_TRAVELINFO);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_PARTNERSHIP)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_PARTNERSHIP);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_concurrentevent)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_CONCURRENTEVENT);

                    } else if (URL.equalsIgnoreCase(Constants.ACREX_URL_EXHIBITOR)) {

                        dbHelper.addData(navigation.getParent(), Constants.ACREX_TBL_EXIBITOR);

                    }

                }

            } catch (Exception e) {
                // The exception is only printed. The loop moves on to the next URL, and the task
                // still ends normally.
                e.printStackTrace();
            }
        }

        // A Void task has no result value, so null is the only possible return.
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {

        Log.d("ExpoSync post executed", "executed");
        // The dialog is dismissed before MainActivity is started, so it does not stay over the new
        // screen.
        pDialog.dismiss();
        Intent intent = new Intent(downloadContext, MainActivity.class);
        downloadContext.startActivity(intent);
    }
}
