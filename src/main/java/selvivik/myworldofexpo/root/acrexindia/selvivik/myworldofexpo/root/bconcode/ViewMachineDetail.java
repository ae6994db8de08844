/*
 * Shows one exhibition machine's details, fetched as JSON from the API for the "MachineID" passed
 * in the launching intent. onCreate reads the visitor's name, email, cell and occupation from
 * shared preferences and builds the detail URL with them; DownloadMachineDetailData fetches and
 * parses it on a background thread and fills the cover, title, description, image strip and video
 * strip. The floating button opens a small menu to share the visitor's contact with the exhibitor,
 * save the machine to the local database through DBHelper, or phone the exhibitor. The three tabs
 * scroll the page to the description, images and videos sections. Both network tasks read their
 * response through getCallForAPI and are started only when isInternetAvailable reports a
 * connection.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.ModelMachineTaggedDataDetail;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;

public class ViewMachineDetail extends AppCompatActivity implements View.OnClickListener {
    ImageView imgMachineCover;
    TextView txtCompanyName, txtMachineName, txtMachineDetail, txtMachineType, txtReadMore;
    Intent intent;
    ScrollView svMachineData;
    /**
     * Stays null until a detail response with status "success" has been parsed; Save and Call
     * check for null before using it.
     */
    ModelMachineTaggedDataDetail modelMachineTaggedDataDetail;
    /**
     * Filled only by the detail task, then handed to the two adapters and put into the intents for
     * the full-screen slider and video gallery, so all of them see the same lists.
     */
    ArrayList<String> imagesArray, ytVideoArray;
    RecyclerView rvMachineImages, rvMachineVideos;
    AdptMachineImages adptMachineImages;
    AdptMachineVideoGallery adptMachineVideoGallery;
    TabLayout tabMenuOption;
    LinearLayout llMachineDescription, llMachineImages, llMachineVideos;
    FloatingActionButton fab;
    RelativeLayout rlFabContainer;
    ImageView imgShareContact, imgCall, imgSave;

    /**
     * Endpoint names are appended to the base_api_url string; each ends in "?" so the query
     * parameters can follow directly.
     */
    static final String MACHINEDETAILDATA = "getmachinedetails?";
    static final String SHARECONTACTAPI = "sharecontactdetails?";

    /**
     * machineId starts empty and is replaced in onCreate; it is also reused for the share-contact
     * request.
     */
    String machineId = "", userName, userEmail, userCell, userOccupation, shareContactApiUrl, machineDetailData = "";
    DBHelper helper;


    /**
     * The order matters: init must bind the views before clickEvent and setTabBar use them, and
     * the tabs must exist before the detail task's onPostExecute calls getTabAt(1) and
     * getTabAt(2).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_machine_detail);

        init();
        clickEvent();
        setTabBar();

        helper = new DBHelper(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        intent = getIntent();

        //To Start Scrollbview from Top
        svMachineData.fullScroll(ScrollView.FOCUS_UP);
        svMachineData.smoothScrollTo(0, 0);


        // Both strips scroll sideways, and each RecyclerView gets its own LinearLayoutManager
        // because one manager cannot serve two lists.
        rvMachineVideos.setHasFixedSize(true);

        LinearLayoutManager horizontalLM = new LinearLayoutManager(ViewMachineDetail.this, LinearLayoutManager.HORIZONTAL, false);
        rvMachineVideos.setLayoutManager(horizontalLM);

        // Each value is read with an empty-string default and sent with every request, so a
        // visitor with nothing stored sends empty parameters.
        userName = CM.getSp(ViewMachineDetail.this, "name", "").toString();
        userEmail = CM.getSp(ViewMachineDetail.this, "email", "").toString();
        userCell = CM.getSp(ViewMachineDetail.this, "cell", "").toString();
        userOccupation = CM.getSp(ViewMachineDetail.this, "occupation", "").toString();

        rvMachineImages.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(ViewMachineDetail.this, LinearLayoutManager.HORIZONTAL, false);
        rvMachineImages.setLayoutManager(horizontalLayoutManagaer);

        machineId = intent.getStringExtra("MachineID");
        // String concatenation turns a missing "MachineID" extra into the literal text "null"
        // inside the URL. The visitor's values are URL-encoded.
        machineDetailData = getResources().getString(R.string.base_api_url) + MACHINEDETAILDATA + "machineid=" + machineId + "&name=" + Uri.encode(userName) + "&email=" + Uri.encode(userEmail) + "&cell=" + Uri.encode(userCell) + "&occupation=" + Uri.encode(userOccupation);

        // Logs the full request URL, including the visitor's encoded details.
        Log.i("URLDetailDATA", machineDetailData);

        // Only connectivity is checked here; when offline a dialog is shown and nothing is
        // retried, so the page stays empty until it is reopened.
        if (isInternetAvailable(ViewMachineDetail.this)) {
            new DownloadMachineDetailData().execute(machineDetailData);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(ViewMachineDetail.this);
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

        // Each tab scrolls to the sum of the heights of the sections above it, which assumes
        // description, images and videos are stacked in that order. For example, with an 800px
        // description and a 400px image section, the video tab scrolls to y = 1200. Reselecting
        // the current tab does nothing.
        tabMenuOption.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    svMachineData.smoothScrollTo(0, 0);
                } else if (tab.getPosition() == 1) {
                    svMachineData.smoothScrollTo(0, llMachineDescription.getHeight());
                } else if (tab.getPosition() == 2) {
                    svMachineData.smoothScrollTo(0, llMachineDescription.getHeight() + llMachineImages.getHeight());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Binds every view the activity uses and creates the two empty lists that the detail task
     * later fills.
     */
    private void init() {
        imgMachineCover = (ImageView) findViewById(R.id.img_machineCoverPage);
        txtMachineName = (TextView) findViewById(R.id.txtMachineName);
        txtMachineDetail = (TextView) findViewById(R.id.txt_machineDetails);
        txtReadMore = (TextView) findViewById(R.id.txtReadMore);
        svMachineData = (ScrollView) findViewById(R.id.sv_machineContent);
        rvMachineImages = (RecyclerView) findViewById(R.id.rv_machine_images);
        rvMachineVideos = (RecyclerView) findViewById(R.id.rv_machine_videos);
        imagesArray = new ArrayList<>();
        ytVideoArray = new ArrayList<>();
        tabMenuOption = (TabLayout) findViewById(R.id.tab_menuOption);
        llMachineDescription = (LinearLayout) findViewById(R.id.ll_machineDescription);
        llMachineImages = (LinearLayout) findViewById(R.id.ll_machineImages);
        llMachineVideos = (LinearLayout) findViewById(R.id.ll_machineVideos);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        rlFabContainer = (RelativeLayout) findViewById(R.id.rl_fabContainer);
        imgShareContact = (ImageView) findViewById(R.id.fab_share_contact);
        imgCall = (ImageView) findViewById(R.id.fab_call);
        imgSave = (ImageView) findViewById(R.id.fab_save);


    }

    /**
     * The activity is itself the click listener for these five views; onClick tells them apart by
     * identity.
     */
    private void clickEvent() {
        txtReadMore.setOnClickListener(this);
        fab.setOnClickListener(this);
        imgShareContact.setOnClickListener(this);
        imgSave.setOnClickListener(this);
        imgCall.setOnClickListener(this);

    }

    /**
     * Exactly three tabs are added, and their positions 0, 1 and 2 are what the tab listener and
     * the icon dimming in onPostExecute rely on.
     */
    private void setTabBar() {

        tabMenuOption.addTab(tabMenuOption.newTab().setIcon(getResources().getDrawable(R.drawable.ic_content)));
        tabMenuOption.addTab(tabMenuOption.newTab().setIcon(getResources().getDrawable(R.drawable.ic_image)));
        tabMenuOption.addTab(tabMenuOption.newTab().setIcon(getResources().getDrawable(R.drawable.ic_video)));

    }


    /**
     * The action-bar Up arrow follows the same rule as the back button, then the event still goes
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                if (SaveListAdapter.issave) {
                    finish();
                    SaveListAdapter.issave = false;
                } else {
                    onBackPressed();
                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // When the issave flag is set, the screen just closes back to its caller and clears the
        // flag, so the next opening goes back through MainActivity2 again. Otherwise MainActivity2
        // is started before this screen finishes.
        if (SaveListAdapter.issave) {
            finish();
            SaveListAdapter.issave = false;
        } else {
            Intent backIntent = new Intent(ViewMachineDetail.this, MainActivity2.class);
            startActivity(backIntent);
            finish();
        }
    }

    /**
     * Fetches and shows the machine detail. The task is also registered as the click listener of
     * both adapters, so taps on an image or a video come back to onClickEvent.
     */
    private class DownloadMachineDetailData extends AsyncTask<String, String, String>  implements RecyclerClickListener {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen is blocked until the request finishes
            // or fails.
            pDialog = new ProgressDialog(ViewMachineDetail.this);
            pDialog.setMessage("Please wait");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            Log.i("DETAILDATA", String.valueOf(ViewMachineDetail.this.getCallForAPI(params[0])));
            return ViewMachineDetail.this.getCallForAPI(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed before any early return, so a failed request (null from
            // getCallForAPI) just leaves an empty page.
            pDialog.dismiss();
            if (s == null) {
                return;
            }
            JSONArray imageJsonArray, ytVideoJsonArray;
            try {
                JSONObject mainJsonObj = new JSONObject(s);
                // getJSONArray throws when either key is missing, which abandons the whole parse
                // through the catch below, even on a successful status.
                imageJsonArray = mainJsonObj.getJSONArray("MachineImgs");
                ytVideoJsonArray = mainJsonObj.getJSONArray("MachineVideo");

                // Only the file names are kept here; the image directory from "MachineImgDir" is
                // added later by the adapter and the slider.
                for (int i = 0; i < imageJsonArray.length(); i++) {

                    imagesArray.add(imageJsonArray.getJSONObject(i).getString("ImgName"));

                }

                for (int i = 0; i < ytVideoJsonArray.length(); i++) {

                    Log.i("ytid", ViewMachineDetail.getYoutubeVideoId(ytVideoJsonArray.getJSONObject(i).getString("VideoLink")));
                    // Links whose id cannot be extracted give an empty string and are skipped, so
                    // ytVideoArray may end up shorter than "MachineVideo".
                    if (!ViewMachineDetail.getYoutubeVideoId(ytVideoJsonArray.getJSONObject(i).getString("VideoLink")).equals("")) {
                        ytVideoArray.add(ViewMachineDetail.getYoutubeVideoId(ytVideoJsonArray.getJSONObject(i).getString("VideoLink")));

                    }

                }

                // The image and video lists are filled before this status check, but they are only
                // shown when the status is "success".
                if (mainJsonObj.getString("status").equals("success")) {
                    modelMachineTaggedDataDetail = new ModelMachineTaggedDataDetail(
                            mainJsonObj.getString("MachineID"),
                            mainJsonObj.getString("CompanyName"),
                            mainJsonObj.getString("DisplayTitle"),
                            mainJsonObj.getString("MachineName"),
                            mainJsonObj.getString("ContactNumber"),
                            mainJsonObj.getString("MachineImgDir"),
                            mainJsonObj.getString("MachineType"),
                            mainJsonObj.getString("MachinePrimaryImg"),
                            imagesArray,
                            mainJsonObj.getString("MachineDetails")
                    );

                    // The cover URL is the directory and the file name joined with no separator;
                    // for example, a directory ending in "/machines/" and "x.jpg" give
                    // ".../machines/x.jpg".
                    String machineCoverUrl = modelMachineTaggedDataDetail.getMachineImgDir() + modelMachineTaggedDataDetail.getMachinePrimaryImg();

                    Log.i("CoverImage", machineCoverUrl);

                    Picasso.with(ViewMachineDetail.this).load(machineCoverUrl).into(imgMachineCover);

                    getSupportActionBar().setTitle(modelMachineTaggedDataDetail.getCompanyName());
                    txtMachineName.setText(modelMachineTaggedDataDetail.getMachineName());
                    String machineDesc = modelMachineTaggedDataDetail.getMachineDetails();
                    Log.i("machineDesc", machineDesc);
                    // Drops a tab that directly follows a newline; for example, "a\n\tb" becomes
                    // "a\nb" before the text is rendered as HTML.
                    machineDesc = machineDesc.replace("\n\t", "\n");
                    Log.i("machineDesc2", machineDesc);
                    txtMachineDetail.setText(Html.fromHtml(machineDesc));

                    // The line count is only known once the TextView has been laid out, so the
                    // check is posted to run after layout; Read More is made visible only here,
                    // when the text takes more than four lines.
                    txtMachineDetail.post(new Runnable() {
                        @Override
                        public void run() {
                            if (txtMachineDetail.getLineCount() > 4) {
                                txtReadMore.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Sections with no content are hidden and their tab icon is dimmed to alpha
                    // 100 of 255, but the tab can still be selected.
                    if (modelMachineTaggedDataDetail.getMachineImages().size() > 0) {

                        tabMenuOption.getTabAt(1).getIcon().setAlpha(255);
                        llMachineImages.setVisibility(View.VISIBLE);

                        adptMachineImages = new AdptMachineImages(ViewMachineDetail.this, modelMachineTaggedDataDetail.getMachineImages(), modelMachineTaggedDataDetail.getMachineImgDir());
                        // Passing this task as the listener sends image and video taps to
                        // onClickEvent below.
                        adptMachineImages.setClickListener(this);
                        rvMachineImages.setAdapter(adptMachineImages);
                    } else {
                        tabMenuOption.getTabAt(1).getIcon().setAlpha(100);
                        llMachineImages.setVisibility(View.GONE);
                    }

                    if (ytVideoArray.size() > 0) {

                        tabMenuOption.getTabAt(2).getIcon().setAlpha(255);
                        llMachineVideos.setVisibility(View.VISIBLE);

                        adptMachineVideoGallery = new AdptMachineVideoGallery(ViewMachineDetail.this, ytVideoArray);
                        adptMachineVideoGallery.setClickListener(this);
                        rvMachineVideos.setAdapter(adptMachineVideoGallery);
                    } else {
                        tabMenuOption.getTabAt(2).getIcon().setAlpha(100);
                        llMachineVideos.setVisibility(View.GONE);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * The same handler serves both strips. findViewById on a view returns the view itself when
         * its id matches, so each comparison is true only when the tapped view is that image. The
         * position is the index within the strip that was tapped.
         */
        @Override
        public void onClickEvent(View v, int position) {

            ImageView imgVideo =(ImageView)v.findViewById(R.id.imgContentVideo);
            ImageView contentImages =(ImageView)v.findViewById(R.id.imgMachineContentImages);

            if (v == imgVideo){
                Intent videoIntent = new Intent(ViewMachineDetail.this, ViewVideoGallery.class);
                videoIntent.putExtra("POSITION",position);
                // The ArrayList is passed as a Serializable extra, and the gallery receives the
                // whole list plus the start index.
                videoIntent.putExtra("VIDEOS",ytVideoArray);
                startActivity(videoIntent);
            }
            if (v == contentImages){
                Intent imgIntent = new Intent(ViewMachineDetail.this, ViewImageSlider.class);
                // The slider gets the directory and file names separately and joins them itself,
                // the same way the cover URL is built.
                imgIntent.putExtra("IMAGEDIR",modelMachineTaggedDataDetail.getMachineImgDir());
                imgIntent.putExtra("IMAGES",imagesArray);
                imgIntent.putExtra("IMAGEPOS", position);
                startActivity(imgIntent);
            }


        }
    }

    /**
     * Makes a plain GET request and reads the body line by line. Line breaks are dropped when the
     * lines are joined, which does not affect JSON parsing. Returns null on any IOException,
     * including the one HttpURLConnection raises for an error status. It blocks, so it must run on
     * a background thread, as both tasks do in doInBackground.
     */
    public String getCallForAPI(String apiUrl) {


        try {


            URL url = new URL(apiUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            BufferedReader br = new BufferedReader(new InputStreamReader((connection.getInputStream())));

            StringBuilder sBuilder = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sBuilder.append(line);
            }
            br.close();
            connection.disconnect();
            return sBuilder.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Sends the visitor's contact details and note for this machine, then shows the server's "msg"
     * text in a dialog.
     */
    private class ShareContactInfoForMachine extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ViewMachineDetail.this);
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

            // A null or empty response shows nothing at all, and a body that is not JSON or has no
            // "msg" is only logged.
            if (s != null) {
                if (!s.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ViewMachineDetail.this);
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
    }

    /**
     * Request code 100 matches the one used for CALL_PHONE in onClick. Only the first result is
     * checked because only that one permission is requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The number comes from the loaded detail; the request is only made after the Call
            // button has checked that the detail exists.
            String uri = "tel:" + modelMachineTaggedDataDetail.getContactNumber();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));

            // On API 23 and up, the permission is checked again before the call is placed. In both
            // branches the FAB menu is collapsed afterwards, as it is in onClick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);

                    fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
                    rlFabContainer.setVisibility(View.GONE);
                }
            } else {
                startActivity(intent);

                fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
                rlFabContainer.setVisibility(View.GONE);
            }

        }
    }


    // Returns the 11-character video id of a YouTube link, or an empty string if none is found
    public static String getYoutubeVideoId(String youtubeUrl) {
        // Stays empty unless a valid id is found, which is what the caller tests for.
        String video_id = "";
        // The "http" prefix check is case-sensitive, even though the pattern below ignores case.
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(youtubeUrl);
            // matches() needs the whole URL to fit, which the leading and trailing ".*" allow. The
            // greedy leading ".*" makes the last marker in the URL the one used.
            if (matcher.matches()) {
                String candidateId = matcher.group(7);
                // An id of any length other than 11 is rejected, so the result stays empty.
                if (candidateId != null && candidateId.length() == 11)
                    video_id = candidateId;
            }
        }
        return video_id;
    }

    @Override
    public void onClick(View v) {

        // The FAB toggles the action menu and switches its icon between add and close; each action
        // below collapses the menu again once it is chosen.
        if (v == fab) {

            if (rlFabContainer.getVisibility() == View.GONE) {
                fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white_24dp));
                rlFabContainer.setVisibility(View.VISIBLE);
            } else if (rlFabContainer.getVisibility() == View.VISIBLE) {

                fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
                rlFabContainer.setVisibility(View.GONE);
            }
        } else if (v == txtReadMore) {

            // The full description text is passed unchanged, before the tab removal and HTML
            // rendering done for the preview.
            Intent readIntent = new Intent(ViewMachineDetail.this, ViewReadMore.class);
            readIntent.putExtra("READMORE", modelMachineTaggedDataDetail.getMachineDetails());
            startActivity(readIntent);

        } else if (v == imgShareContact) {

            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ViewMachineDetail.this);
            // The dialog layout is inflated without a parent and given to the builder as its
            // content view.
            View view = inflater.inflate(R.layout.dialogue_share_info, null);
            alert_dialog.setView(view);

            alert_dialog.setCancelable(true);

            final AlertDialog alert = alert_dialog.show();
            // The window only exists once the dialog is shown, so the background is set after
            // show().
            alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_theme));
            Button btSend = (Button) view.findViewById(R.id.btn_send);
            final EditText edtNote = (EditText) view.findViewById(R.id.add_notes);

            btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The note is read when Send is pressed, not when the dialog opens. The machine
                    // is the one this screen was opened for, even when its detail did not load, and
                    // the visitor's values are URL-encoded.
                    shareContactApiUrl = getResources().getString(R.string.base_api_url) + SHARECONTACTAPI + "machineid=" + machineId + "&name=" + Uri.encode(userName) + "&email=" + Uri.encode(userEmail) + "&cell=" + Uri.encode(userCell) + "&occupation=" + Uri.encode(userOccupation) + "&notes=" + Uri.encode(edtNote.getText().toString());

                    Log.i("URLSharedContact", shareContactApiUrl);

                    // The dialog closes before the request is sent, so the note is lost if the
                    // device is offline.
                    alert.dismiss();

                    if (isInternetAvailable(ViewMachineDetail.this)) {
                        new ShareContactInfoForMachine().execute(shareContactApiUrl);
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ViewMachineDetail.this);
                        builder.setMessage(getResources().getString(R.string.internet_err_msg))
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert_net = builder.create();
                        alert_net.show();
                    }
                }
            });

            // The menu collapses as soon as the share dialog opens, not when the note is sent.
            fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
            rlFabContainer.setVisibility(View.GONE);
        } else if (v == imgSave) {

            if (modelMachineTaggedDataDetail != null) {
                // Stores the id, company, display title, the full cover URL (directory plus file
                // name) and machine name, so saved entries can show a cover without another
                // request.
                helper.addMachine(modelMachineTaggedDataDetail.getMachineId(), modelMachineTaggedDataDetail.getCompanyName(), modelMachineTaggedDataDetail.getDisplayTitle(),
                        modelMachineTaggedDataDetail.getMachineImgDir() + modelMachineTaggedDataDetail.getMachinePrimaryImg(),
                        modelMachineTaggedDataDetail.getMachineName());
                // Nothing is saved and no message appears before the detail has loaded, but the
                // menu still collapses.
                Toast.makeText(this, "Machine Saved", Toast.LENGTH_SHORT).show();
            }

            fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
            rlFabContainer.setVisibility(View.GONE);
        } else if (v == imgCall) {

            // Without the loaded detail there is no number to call. Below API 23 the permission is
            // granted at install, so the call is made at once.
            if (modelMachineTaggedDataDetail != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // The call is then placed from onRequestPermissionsResult once the user grants
                    // the permission.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
                    return;
                } else {
                    String uri = "tel:" + modelMachineTaggedDataDetail.getContactNumber();
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);

                    fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
                    rlFabContainer.setVisibility(View.GONE);

                    return;
                }
            }


        }
    }

    /**
     * Reports true when the active network is connected or still connecting, so a request can
     * still fail afterwards and come back null. No active network gives false.
     */
    public static boolean isInternetAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        boolean isInternetAvailable = false;

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            isInternetAvailable = true;

        }

        return isInternetAvailable;

    }

}
