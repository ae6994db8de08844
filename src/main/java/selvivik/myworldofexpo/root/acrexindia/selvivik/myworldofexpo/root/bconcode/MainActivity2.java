/*
 * Runs a beacon-driven guide screen. Once location permission, Bluetooth and GPS are confirmed, a
 * repeating timer posts a check to the main thread every 10000 ms; the check asks for the user's
 * profile when all four stored values are empty, and otherwise starts a short iBeacon scan. A
 * beacon whose proximity UUID matches the configured one, read 2000 ms after the scan starts,
 * triggers an HTTP GET whose JSON reply fills the shared machineDetail and opens a popup. From the
 * popup the user can save the machine locally, share contact details with a note, open the detail
 * screen or resume detection. Whenever a dialog or request takes over, the timer is cancelled, and
 * detectAgainLater replaces it later, because a cancelled Timer accepts no new tasks.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kontakt.sdk.android.ble.configuration.ActivityCheckConfiguration;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.configuration.scan.ScanMode;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.ProximityManagerContract;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleIBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleScanStatusListener;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.AddMachineDetailModel;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.ModelMachineDetail;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;

public class MainActivity2 extends AppCompatActivity {
    private int PLAY_SERVICES_RESOLUTION_REQUEST = 2000;
    /**
     * Endpoint suffixes appended to the base_api_url string resource; each ends in "?" so the
     * query parameters can follow directly.
     */
    static final String MACHINEDETECTPOPUP = "getmachinepopup?";
    static final String MACHINEDETAILDATA = "getmachinedetails?";
    static final String SHARECONTACTAPI = "sharecontactdetails?";
    /**
     * Holds the Bluetooth dialog or the machine popup, so the click listeners can dismiss
     * whichever was shown last through this field.
     */
    AlertDialog alert;
    boolean isGpsEnabled = false;
    LayoutInflater inflater;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Latest beacon stored by the iBeacon listener. It is reset to null at the start of each
     * detection and read once, 2000 ms later.
     */
    IBeaconDevice detectedBeacon = null;
    /**
     * Set only by a successful detection reply; the popup's open, share and save actions read it.
     */
    ModelMachineDetail machineDetail;
    /**
     * String forms of the matched beacon's UUID, major and minor, kept for building the detection
     * URL.
     */
    String beaconUUID = "", beaconMajor = "", beaconMinor = "";
    String machineDetectUrl = "", machineDetailData = "";
    Spinner spinner;
    ArrayList<String> occlist;
    ProximityManagerContract proximityManager;
    TextView guide_text;
    /**
     * Drives periodic detection. A TimerTask can be scheduled only once, and a cancelled Timer
     * rejects new tasks, so the timer and its task are always replaced together before detection
     * resumes.
     */
    Timer timerThread;
    MyTimerTask myTimerTask;
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted from the
     * Timer's background thread run on the UI thread.
     */
    private Handler mHandler = new Handler();
    ArrayList<AddMachineDetailModel> machinelist;
    DBHelper helper;
    PulsatorLayout pulsator;
    String occname, userName, userCell, userEmail, userOccupation, shareContactApiUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        getSupportActionBar().setTitle("Smart Guide");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Kontakt SDK is initialised and the proximity manager configured before any scan can
        // be requested.
        init();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        helper = new DBHelper(this);
        pulsator = (PulsatorLayout) findViewById(R.id.pulsator);
        guide_text = (TextView) findViewById(R.id.guide_text);
        timerThread = new Timer();
        myTimerTask = new MyTimerTask();
        // Starts the permission, Bluetooth and GPS chain that ends in scheduling the timer.
        locationPermission(this);
    }

    private void init() {
        // The SDK must be initialised with the API key from resources before a ProximityManager is
        // created.
        KontaktSDK.initialize(getResources().getString(R.string.kontakt_beacon_key));
        proximityManager = new ProximityManager(this);
        // Balanced scan mode with a 10 s active and 20 s passive scan period, both converted to
        // milliseconds.
        proximityManager.configuration()
                .scanMode(ScanMode.BALANCED)
                .scanPeriod(
                        ScanPeriod.create(TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(20)))
                .activityCheckConfiguration(ActivityCheckConfiguration.DEFAULT);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick posts work to a destroyed activity, and disconnects the
        // scanner so its scan and listeners do not outlive it.
        if (timerThread != null)
            timerThread.cancel();
        proximityManager.disconnect();
    }

    //Method to check gps and bluetooth
    public void checkGpsAnsBT() {
        // Bluetooth is checked first, then GPS. Each missing one shows a dialog whose settings
        // button returns through onActivityResult with request code 2, which calls this method
        // again.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // Do something for bluetooth on device.
            if (this.checkGPSEnabled()) {
                guide_text.setVisibility(View.VISIBLE);
                // The first tick runs at once and the next ones every 10000 ms. The current
                // myTimerTask must not have been scheduled before and timerThread must not be
                // cancelled.
                timerThread.schedule(myTimerTask, 0, 10000);
                pulsator.start();
            } else {
                //Show gps enable dialog
                showLocationDialog();
            }
        } else {
            // Prompt user to turn on Bluetooth
            showBluetoothDialog();
        }
    }

    /**
     * Replaces a cancelled timer with a new one whose first detection runs 10000 ms from now, then
     * every 10000 ms.
     */
    private void detectAgainLater() {
        timerThread = new Timer();
        myTimerTask = new MyTimerTask();
        timerThread.schedule(myTimerTask, 10000, 10000);
    }

    /**
     * Runs one detection: it clears the last beacon, connects and scans, attaches the listeners,
     * and after 2000 ms on the main thread acts on whatever beacon the listener last stored.
     */
    private void detectBeaconDevice() {
        detectedBeacon = null;
        startScanning();
        pulsator.start();
        proximityManager.setIBeaconListener(createIBeaconListener());
        proximityManager.setScanStatusListener(createScanStatusListener());

        // This runs from the timer's posted Runnable or from a click, so the new Handler belongs
        // to the main thread and the delayed check runs there too; the 2000 ms give the scan time
        // to report a beacon.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // detectedBeacon is reset when each detection starts, so only a beacon seen in
                // this scan is acted on.
                if (detectedBeacon != null) {
                    beaconUUID = detectedBeacon.getProximityUUID().toString();
                    beaconMajor = String.valueOf(detectedBeacon.getMajor());
                    beaconMinor = String.valueOf(detectedBeacon.getMinor());

                    // Beacons with another UUID are ignored and the timer keeps running. For a
                    // match with major 1 and minor 3, the query starts
                    // "uid=<uuid>&minor=3&major=1".
                    if (detectedBeacon.getProximityUUID().toString().equals(getResources().getString(R.string.my_beacon_uuid))) {
                        // The stored profile values are appended URL-encoded as read from
                        // CM.getSp. Empty values give empty parameters such as "&name=".
                        machineDetectUrl = getResources().getString(R.string.base_api_url) + MACHINEDETECTPOPUP +
                                "uid=" + beaconUUID + "&minor=" + beaconMinor + "&major=" + beaconMajor
                                + "&name=" + Uri.encode(CM.getSp(MainActivity2.this, "name", "").toString())
                                + "&email=" + Uri.encode(CM.getSp(MainActivity2.this, "email", "").toString())
                                + "&cell=" + Uri.encode(CM.getSp(MainActivity2.this, "cell", "").toString())
                                + "&occupation=" + Uri.encode(CM.getSp(MainActivity2.this, "occupation", "").toString());

                        Log.i("URLMachineInfo", machineDetectUrl);
                        // Stops further ticks while the request or the offline message is pending,
                        // so no second detection starts meanwhile.
                        if (timerThread != null) {
                            pulsator.stop();
                            timerThread.cancel();
                        }
                        if (isInternetAvailable(MainActivity2.this)) {
                            // Skips the request when the activity is closing, so no progress
                            // dialog is shown on a finishing screen.
                            if (!isFinishing()) {
                                new GetMachineDataUsingBeacon().execute(machineDetectUrl);
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                            builder.setMessage(getResources().getString(R.string.internet_err_msg))
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // The timer was cancelled above, so a new one detects
                                            // again 10000 ms after the message is read.
                                            detectAgainLater();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                }
            }
        }, 2000);
    }

    // Method For Show Bluetooth Enable Dialog
    private void showBluetoothDialog() {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
        View view = inflater.inflate(R.layout.dialog_bluetooth, null);
        alert_dialog.setView(view);
        alert_dialog.setCancelable(true);
        // Kept in the alert field so the settings button below can dismiss it.
        alert = alert_dialog.show();
        alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));

        Button btSetting = (Button) view.findViewById(R.id.btn_btSetting);
        btSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bluetoothSettings = new Intent();
                bluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                // Request code 2 brings control back to onActivityResult, which re-runs the
                // Bluetooth and GPS checks.
                startActivityForResult(bluetoothSettings, 2);
                alert.dismiss();
            }
        });
    }

    // Method For Show Location Dialog()
    private void showLocationDialog() {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
        View view = inflater.inflate(R.layout.dialog_location, null);
        alert_dialog.setView(view);
        alert_dialog.setCancelable(true);
        // A local dialog reference, captured by the button listener so it dismisses this dialog
        // and not the shared field.
        final AlertDialog alert = alert_dialog.show();
        alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));

        Button locSetting = (Button) view.findViewById(R.id.btn_locationSetting);
        locSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callGPSSettingIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                alert.dismiss();
                // Shares request code 2 with the Bluetooth settings screen, so returning from
                // either one re-checks both conditions.
                startActivityForResult(callGPSSettingIntent, 2);
                alert.dismiss();
            }
        });
    }

    // Method To check user Information
    private void showuserinfoDialog() {
        // Ticks would otherwise keep finding an empty profile and open another copy of this form
        // every 10000 ms.
        if (timerThread != null)
            timerThread.cancel();
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
        View view = inflater.inflate(R.layout.dialogue_user_info, null);
        alert_dialog.setView(view);
        // Not cancelable, so the form closes only through a successful submit.
        alert_dialog.setCancelable(false);
        final AlertDialog alert = alert_dialog.show();
        alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));

        final EditText username = (EditText) view.findViewById(R.id.edt_username);
        final EditText email = (EditText) view.findViewById(R.id.edt_email);
        final EditText cell = (EditText) view.findViewById(R.id.edt_cell);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        occlist = new ArrayList<>();
        // The first entry is a placeholder; submit rejects it as a missing occupation.
        occlist.add("Please Select");
        occlist.add("Consultant");
        occlist.add("Contractor");
        occlist.add("Dealer / Distributor");
        occlist.add("Architect");
        occlist.add("Student");
        occlist.add("Manufacturer");
        occlist.add("Technician");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, occlist);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Updated on every selection, including the initial placeholder, and read by the
                // submit check.
                occname = parent.getSelectedItem().toString();
                Log.e("name", occname + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its message while the form stays
                // open; the email format is also checked before the phone number is looked at.
                if (username.getText().toString().length() == 0) {
                    CM.ShowDialogue(MainActivity2.this, getResources().getString(R.string.user_name) + " is required.");
                } else if (email.getText().toString().length() == 0) {
                    CM.ShowDialogue(MainActivity2.this, getResources().getString(R.string.user_email) + " is required.");
                } else if (!CM.emailValidator(email.getText().toString())) {
                    CM.ShowDialogue(MainActivity2.this, getResources().getString(R.string.valid_email));

                } else if (cell.getText().toString().length() == 0) {
                    CM.ShowDialogue(MainActivity2.this, getResources().getString(R.string.user_cell) + " is required.");
                } else if (occname.equalsIgnoreCase("Please Select")) {
                    CM.ShowDialogue(MainActivity2.this, getResources().getString(R.string.occupation) + " is required.");
                } else {
                    // Values are stored trimmed and the occupation as its spinner text. Once any
                    // of the four is non-empty, timer ticks go straight to detection.
                    CM.setSp(MainActivity2.this, "name", username.getText().toString().trim());
                    CM.setSp(MainActivity2.this, "email", email.getText().toString().trim());
                    CM.setSp(MainActivity2.this, "cell", cell.getText().toString().trim());
                    CM.setSp(MainActivity2.this, "occupation", occname);

                    alert.dismiss();
                    // The timer was cancelled when this form opened, so a new one detects again
                    // every 10000 ms after the detection started right away here.
                    detectAgainLater();
                    detectBeaconDevice();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFinishing()) {
            Log.e("trure", "true");
        }
    }

    // Method for Show Machine Information
    private void showMachineInfoDialog(String companyName, String machineName, String machineType, String machineLogo) {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
        View view = inflater.inflate(R.layout.dialog_machine_info, null);
        alert_dialog.setView(view);
        alert_dialog.setCancelable(false);
        // Assigned to the field because the nested listeners dismiss it through
        // MainActivity2.this.alert, past the local dialogs that shadow the name.
        alert = alert_dialog.show();
        alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));

        TextView txtCompanyName = (TextView) view.findViewById(R.id.txt_mCompanyName);
        TextView txtMachineName = (TextView) view.findViewById(R.id.txt_machineName);
        TextView txtMachineType = (TextView) view.findViewById(R.id.txt_machineType);
        ImageView imgMchineShareContact = (ImageView) view.findViewById(R.id.img_machineShareContact);
        ImageView imgMchineSave = (ImageView) view.findViewById(R.id.img_machineSave);
        CircleImageView imgProductLogo = (CircleImageView) view.findViewById(R.id.img_MachineLogo);
        Button btnNotInterested = (Button) view.findViewById(R.id.btn_notIntereseted);
        Button btnOpenDetail = (Button) view.findViewById(R.id.btn_openDetail);

        txtCompanyName.setText(companyName);
        txtMachineName.setText(machineName);
        txtMachineType.setText(machineType);
        // set Image Using Picasso
        Picasso.with(this).load(machineLogo).into(imgProductLogo);

        btnNotInterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes detection: the cancelled timer and its used task are replaced, and
                // locationPermission re-runs the checks that schedule the new task with an
                // immediate first tick.
                MainActivity2.this.alert.dismiss();
                pulsator.start();
                timerThread = new Timer();
                myTimerTask = new MyTimerTask();
                locationPermission(MainActivity2.this);
            }
        });
        btnOpenDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the machine ID to the detail screen. Finishing this activity runs
                // onDestroy, which cancels the timer and disconnects the scanner.
                Intent in = new Intent(MainActivity2.this, ViewMachineDetail.class);
                in.putExtra("MachineID", machineDetail.getMachineId());
                startActivity(in);
                MainActivity2.this.finish();
                alert.dismiss();
            }
        });
        imgMchineShareContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a second dialog for a note. Its local alert shadows the field, so the
                // machine popup stays open behind it.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder alert_dialog = new AlertDialog.Builder(MainActivity2.this);
                View view = inflater.inflate(R.layout.dialogue_share_info, null);
                alert_dialog.setView(view);
                alert_dialog.setCancelable(true);
                final AlertDialog alert = alert_dialog.show();
                alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));

                Button btSend = (Button) view.findViewById(R.id.btn_send);
                final EditText edtNote = (EditText) view.findViewById(R.id.add_notes);

                btSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Profile values are read at send time, so they reflect the last submitted
                        // form.
                        userName = CM.getSp(MainActivity2.this, "name", "").toString();
                        userEmail = CM.getSp(MainActivity2.this, "email", "").toString();
                        userCell = CM.getSp(MainActivity2.this, "cell", "").toString();
                        userOccupation = CM.getSp(MainActivity2.this, "occupation", "").toString();
                        // The share request carries the stored profile and the note text,
                        // URL-encoded.
                        shareContactApiUrl = getResources().getString(R.string.base_api_url) + SHARECONTACTAPI
                                + "machineid=" + machineDetail.getMachineId() + "&name=" + Uri.encode(userName) + "&email="
                                + Uri.encode(userEmail) + "&cell=" + Uri.encode(userCell) + "&occupation=" + Uri.encode(userOccupation)
                                + "&notes=" + Uri.encode(edtNote.getText().toString());
                        Log.i("URLSharedContact", shareContactApiUrl);
                        // The note dialog closes before the request, so the progress dialog and
                        // the reply message replace it.
                        alert.dismiss();
                        if (isInternetAvailable(MainActivity2.this)) {
                            new ShareContactInfoForMachine().execute(shareContactApiUrl);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                            builder.setMessage(getResources().getString(R.string.internet_err_msg))
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });
            }
        });
        imgMchineSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored while machineDetail is null; the image path is the directory
                // and the file name joined directly.
                if (machineDetail != null) {
                    helper.addMachine(machineDetail.getMachineId(),
                            machineDetail.getCompanyName(),
                            machineDetail.getDisplayTitle(),
                            machineDetail.getMachineImgDir() + machineDetail.getMachinePrimaryImg(),
                            machineDetail.getMachineName());
                }
                Toast.makeText(MainActivity2.this, "Machine Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Method for Check Internet Is Available
    public static boolean isInternetAvailable(Context context) {
        // True when an active network is connected or connecting, and false when there is no
        // active network at all.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    // location Permission for Android 6(API Level 23)
    public void locationPermission(Activity mActivity) {
        // Below API 23 location is granted at install time, so the checks run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 is matched in onRequestPermissionsResult, which resumes the
                // chain only if the permission is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        200);
            } else {
                checkGpsAnsBT();
            }
        } else {
            // Function when permission is not required
            checkGpsAnsBT();
        }
    }

    // Method For Check GPS Is Enable Or Not
    private boolean checkGPSEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; with network location alone this returns false and the
        // location dialog is shown.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both settings screens use code 2 and the result code is ignored, because the real state
        // is re-read by checkGpsAnsBT.
        switch (requestCode) {
            case 2: {
                checkGpsAnsBT();
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsAnsBT();
                }
                return;
            }
        }
    }

    // Method For Start Scanning
    private void startScanning() {
        // Connecting is asynchronous; scanning starts only once the SDK service reports it is
        // ready.
        proximityManager.connect(new OnServiceReadyListener() {
            @Override
            public void onServiceReady() {
                proximityManager.startScanning();
            }
        });
    }

    // Method For Kontakt SDK listener
    private IBeaconListener createIBeaconListener() {
        // The listener only records the beacon, and the delayed check in detectBeaconDevice
        // decides what to do with it.
        return new SimpleIBeaconListener() {
            @Override
            public void onIBeaconDiscovered(IBeaconDevice ibeacon, IBeaconRegion region) {
                // Remember the latest beacon; it is evaluated after a short delay
                detectedBeacon = ibeacon;
                Log.i("UUID2", ibeacon.getProximityUUID().toString());
            }
        };
    }

    // Method For Kontakt SDK Scan Status Listener
    private ScanStatusListener createScanStatusListener() {
        // Both callbacks are empty, so scan start and stop cause no action here.
        return new SimpleScanStatusListener() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanStop() {
            }
        };
    }

    // Function for Get Data from API.
    public String getCallForAPI(String apiUrl) {
        // Blocking GET, so it must run off the main thread, as both tasks do in doInBackground. It
        // returns null when the URL is malformed or any read fails.
        String data = null;
        URL url;
        HttpURLConnection connection;
        BufferedReader reader;
        StringBuilder sBuilder;
        String line;
        try {
            url = new URL(apiUrl);
            connection = (HttpURLConnection) url.openConnection();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            sBuilder = new StringBuilder();
            // Line breaks are dropped while reading, which leaves a JSON reply parseable.
            while ((line = reader.readLine()) != null) {
                sBuilder.append(line);
            }
            data = sBuilder.toString();
            reader.close();
            connection.disconnect();
            Log.i("Json_Data", data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    // Handles options menu selections, including the home button.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button closes the screen; onDestroy then stops the timer and the
            // scanner.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Fetch machine data for the detected beacon
    private class GetMachineDataUsingBeacon extends AsyncTask<String, String, String> {
        /**
         * Requests the detection URL in the background behind a non-cancelable progress dialog,
         * then turns a success reply into the machine popup.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MainActivity2.this);
            pDialog.setMessage("Please wait");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            pDialog.show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the full detection URL built in detectBeaconDevice.
            return getCallForAPI(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pDialog.dismiss();
            // The timer was cancelled before this request, so a new one detects again 10000 ms
            // later. Only the popup below cancels it; a null result or any other reply shows
            // nothing.
            if (!isDestroyed()) {
                // Checked first so that a null reply, a non-success status or a JSON error still
                // resume detection; a destroyed activity gets no new timer.
                detectAgainLater();
            }
            if (s == null) {
                return;
            }
            try {
                JSONObject mainJsonObj = new JSONObject(s);
                // getString throws JSONException when the key is missing, which is caught below,
                // so a partial reply shows no popup but detection still resumes.
                if (mainJsonObj.getString("status").equals("success")) {
                    machineDetail = new ModelMachineDetail(mainJsonObj.getString("MachineID"),
                            mainJsonObj.getString("CompanyName"),
                            mainJsonObj.getString("DisplayTitle"),
                            mainJsonObj.getString("MachineName"),
                            mainJsonObj.getString("MachineType"),
                            mainJsonObj.getString("MachineImgDir"),
                            mainJsonObj.getString("MachinePrimaryImg"));
                    // Cancels the timer that detectAgainLater just created, so detection pauses
                    // while the popup is shown, until Not Interested restarts it.
                    timerThread.cancel();
                    String machineLogo = machineDetail.getMachineImgDir() + machineDetail.getMachinePrimaryImg();

                    showMachineInfoDialog(machineDetail.getCompanyName(),
                            machineDetail.getMachineName(),
                            machineDetail.getMachineType(), machineLogo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Share the user's contact details for a machine
    private class ShareContactInfoForMachine extends AsyncTask<String, String, String> {
        /**
         * Sends the share request behind a progress dialog and shows the server's message.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MainActivity2.this);
            pDialog.setMessage("Please wait");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return getCallForAPI(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pDialog.dismiss();
            // A null or empty reply shows nothing; otherwise the reply's "msg" value is shown, and
            // a missing key is only logged.
            if (s != null && !s.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                    builder.setMessage(jsonObject.getString("msg"))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each tick decides between asking for the profile and running a detection.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs on its own background thread, and dialogs and views need the main thread,
            // so the work is posted through mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The form opens only when all four stored values are empty; any one stored
                    // value sends the tick to detection.
                    if (CM.getSp(MainActivity2.this, "name", "").toString().equalsIgnoreCase("")
                            && CM.getSp(MainActivity2.this, "email", "").toString().equalsIgnoreCase("")
                            && CM.getSp(MainActivity2.this, "cell", "").toString().equalsIgnoreCase("")
                            && CM.getSp(MainActivity2.this, "occupation", "").toString().equalsIgnoreCase("")) {
                        showuserinfoDialog();
                    } else {
                        detectBeaconDevice();
                    }
                }
            });
        }
    }
}
