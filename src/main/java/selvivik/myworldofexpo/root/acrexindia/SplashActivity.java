/*
 * Shows the splash layout, starts RegistrationIntentService when the Play Services check passes,
 * and after five seconds picks a download dialog using a launch counter kept in the "appcounter"
 * preferences. On the first launch (counter 0) a single-button dialog starts DownloadFileTask with
 * twelve URL constants. On later launches a Yes/No dialog appears: Yes clears twelve tables and
 * starts DownloadFileTask with ACTIVATION plus the same URLs, and No runs ActivationAsync when
 * online or opens MainActivity when offline. A local receiver for "registrationComplete" is
 * registered in onResume and unregistered in onPause, and it only logs. A registration dialog
 * saves name, mobile and email through PreferenceHelper and then shows the first dialog.
 */
package selvivik.myworldofexpo.root.acrexindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.gcm.RegistrationIntentService;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.ActivationAsync;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DownloadFileTask;
import selvivik.myworldofexpo.root.utile.PreferenceHelper;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate and passed to DownloadFileTask and ActivationAsync from the dialog
     * listeners, where `this` would be the listener rather than the activity.
     */
    Context mContext;
    SharedPreferences appPreferences;
    /**
     * Launch counter read from "appcounter"; a value of 0 or less selects the first-launch dialog.
     */
    int counter;
    /**
     * Assigned only when Yes is tapped with a network connection.
     */
    SQLiteDatabase db;
    private static final String TAG = "MainActivity2";
    /**
     * Request code handed to the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    PreferenceHelper helper;
    /**
     * Created in onCreate, then registered in onResume and unregistered in onPause, so it only
     * receives broadcasts while the activity is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ProgressBar mRegistrationProgressBar;
    private TextView mInformationTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        helper = new PreferenceHelper(this);

        ///////Gcm start////////////


        mContext = this;
        // Reads the "sentTokenToServer" flag from the default shared preferences and only logs the
        // outcome.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentToken = sharedPreferences
                        .getBoolean("sentTokenToServer", false);
                if (sentToken) {
                    Log.d("devuser", "Succesfull");
                } else {
                    Log.d("devuser", "failled");

                }
            }
        };
        // checkPlayServices returns false on any failure, and it may show an error dialog or
        // finish the activity, so the service starts only when Play Services report SUCCESS.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }



        appPreferences = getSharedPreferences("appcounter", Context.MODE_PRIVATE);
        // Defaults to 0 when the key has never been written, which makes a fresh install take the
        // first-launch branch.
        counter = appPreferences.getInt("counter", 0);


        //Show the splash screen for 5 seconds and then offer the data download
        Handler handler = new Handler();
        // The Runnable runs on the main thread 5000 ms after onCreate, so the dialogs it shows are
        // created on the UI thread.
        handler.postDelayed(new Runnable() {

            // The editor is obtained when the Runnable is constructed during onCreate, before the
            // delay starts.
            SharedPreferences.Editor editor = appPreferences.edit();

            @Override
            public void run() {

                // Back during the splash has finished the activity: no dialog is shown.
                if (isFinishing()) {
                    return;
                }
                // Example: on a fresh install counter is 0, so the first dialog is shown and 1 is
                // stored; the next launch reads 1 and gets the second dialog. The else branch
                // never writes, so the stored value stays 1.
                if (counter <= 0) {

                    showFirstDialog();
                    // The pre-increment stores the new value 1, and commit writes it synchronously
                    // before run returns.
                    editor.putInt("counter", ++counter);
                    editor.commit();

                } else {


                    showSecondDialog();


                }


            }

        }, 5000);


    }


    @Override
    protected void onPause() {
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered is not expected.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
    }

    /**
     * Called from the delayed Runnable and from sendEnteredInfo after the details are saved.
     */
    public void showFirstDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Trade Fair 2017");
        alertDialog.setMessage("Please download");
        alertDialog.setIcon(R.mipmap.ic_launcher);

        // This two-argument setButton sets the positive button. Unlike Yes in showSecondDialog, it
        // starts the download without checking connectivity.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Passes twelve URL constants as varargs; the list matches the second dialog's
                // list apart from ACTIVATION and the order.
                new DownloadFileTask(mContext)
                        .execute(Constants.ACREX_URL_ABOUTEVENT, Constants.ACREX_URL_EXHIBITOR, Constants.ACREX_URL_CONEVENT, Constants.ACREX_URL_WORKSHOP, Constants.ACREX_URL_PARTNERSHIP, Constants.ACREX_URL_MEDIAROOM, Constants.ACREX_URL_TRAVELINFO, Constants.ACREX_URL_CONTACTUS, Constants.ACREX_URL_VISITORE, Constants.WTS_URL_EXHIBITOR, Constants.WTS_URL_SPEAKER, Constants.ACREX_URL_concurrentevent);


            }
        });


        alertDialog.show();

    }

    public void showSecondDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Trade Fair");
        alertDialog.setMessage("Would you like to download updated data");
        alertDialog.setIcon(R.mipmap.ic_launcher);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Checking the connection before deleting means an offline tap keeps the stored
                // data and only shows the toast.
                if (isNetworkConnected()) {
                    DBHelper dbHelper = DBHelper.getInstance(SplashActivity.this);
                    db = dbHelper.getWritableDatabase();
                    // A null where clause deletes every row, so each listed table is empty before
                    // the new download starts.
                    db.delete("aboutevent", null, null);
                    db.delete("exibiter", null, null);
                    db.delete("visitor", null, null);
                    db.delete("workshop", null, null);
                    db.delete("partnership", null, null);
                    db.delete("coevent", null, null);
                    db.delete("concurrentevent", null, null);
                    db.delete("travelinfo", null, null);
                    db.delete("mediaroom", null, null);
                    db.delete("contactus", null, null);
                    db.delete("atca_expo_speaker", null, null);
                    db.delete("exhibitor_detail", null, null);

                    // Same twelve URL constants as the first dialog, with ACTIVATION placed first
                    // and the rest in a different order.
                    new DownloadFileTask(mContext).execute(Constants.ACTIVATION, Constants.ACREX_URL_ABOUTEVENT, Constants.ACREX_URL_EXHIBITOR, Constants.ACREX_URL_VISITORE, Constants.ACREX_URL_WORKSHOP, Constants.ACREX_URL_CONTACTUS, Constants.ACREX_URL_MEDIAROOM, Constants.ACREX_URL_TRAVELINFO, Constants.ACREX_URL_CONEVENT, Constants.WTS_URL_EXHIBITOR, Constants.WTS_URL_SPEAKER, Constants.ACREX_URL_PARTNERSHIP, Constants.ACREX_URL_concurrentevent);

                } else {


                    Toast.makeText(SplashActivity.this, "Please connect to Internet", Toast.LENGTH_LONG).show();


                }


            }
        });


        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (isNetworkConnected()) {

                    // Runs only when online; the activity itself is neither finished nor navigated
                    // away from here.
                    ActivationAsync async = new ActivationAsync(mContext);
                    async.execute("dh", "dh");



                } else {

                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);//switch to App
                    // NO_HISTORY keeps MainActivity off the back stack once the user leaves it;
                    // SplashActivity is not finished and stays underneath.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }


            }
        });


        // Any exception from show() is printed, and no dialog appears.
        try {

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, so the delayed Runnable's isFinishing
        // check then skips both dialogs.
        super.onBackPressed();
        finish();

    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        // Both failure branches return false. The unsupported branch also calls finish, so the
        // delayed Runnable later finds isFinishing true and shows nothing.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    ///////Gcm end///////////

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // True when an active network is reported and connected.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // before any activity code uses them.
        MultiDex.install(this);
    }

    // dialogue for login

    Dialog myDialog;

    /**
     * Filled in by addNoteDialog and read by sendEnteredInfo, so sendEnteredInfo needs
     * addNoteDialog to have run first, or these fields are null.
     */
    EditText editFname, editEmail, editMobile;


    private void addNoteDialog() {
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.login_layout);
        myDialog.setCancelable(true);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setTitle("Please register to continue");

        myDialog.show();
        // The lookups happen after setContentView on the dialog, so the login_layout views already
        // exist even though show() comes first.
        Button btnAddNote = (Button) myDialog.findViewById(R.id.btn_add_note);
        editFname = (EditText) myDialog.findViewById(R.id.name_edit);
        editEmail = (EditText) myDialog.findViewById(R.id.email_edit);
        editMobile = (EditText) myDialog.findViewById(R.id.mobile_edit);


        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEnteredInfo();

            }
        });


    }

    /**
     * Checks name, mobile and email in that order. Every check runs, and focus goes to the last
     * failing field: with name and email both empty, both show errors and email gets focus. Only
     * when all checks pass are the values saved and the first dialog shown.
     */
    public void sendEnteredInfo() {
        // Reset errors.
        editFname.setError(null);
        editMobile.setError(null);
        editEmail.setError(null);
        boolean cancel = false;
        View focusView = null;


        if (TextUtils.isEmpty(editFname.getText().toString())) {
            editFname.setError("Please enter first name");
            focusView = editFname;
            cancel = true;
        }


        if (TextUtils.isEmpty(editMobile.getText().toString())) {
            editMobile.setError("Please enter mobile No");
            focusView = editMobile;
            cancel = true;
        } else if (editMobile.getText().toString().length() > 10) {
            editMobile.setError("Please enter valid mobile No");
            focusView = editMobile;
            cancel = true;
        }


        // TextUtils.isEmpty accepts the Editable directly because it is a CharSequence.
        if (TextUtils.isEmpty(editEmail.getText())) {
            editEmail.setError("Please eneter email");
            focusView = editEmail;
            cancel = true;
        }


        if (cancel) {
            // There was an error; focus a form field with an error.
            focusView.requestFocus();
        } else {


            String name = editFname.getText().toString();
            String email = editEmail.getText().toString();
            String mobile = editMobile.getText().toString();
            helper.SetMobile(mobile);
            helper.SetName(name);
            helper.SetEmail(email);


            // The dialog is dismissed before the download prompt appears, so the two dialogs never
            // overlap.
            myDialog.dismiss();
            showFirstDialog();

        }

    }


}
