/*
 * Hosts the app's screens in one container view, R.id.container, and swaps fragments into it as
 * the user moves around. onCreate picks one of two paths: a WEB_VIEW extra opens that page
 * directly, and otherwise the navigation drawer is wired and the home screen is shown. Drawer
 * items either replace the container's fragment and push the change on the back stack, or start a
 * separate activity. The toolbar's title view and back button are stored in Constants, a static
 * holder, and a background task fills sponsorsImages from downloaded sponsor XML. Back first
 * closes an open drawer, then asks before exiting when Constants.HOME_INDICATOR is set, and
 * otherwise falls back to the default behaviour.
 */
package selvivik.myworldofexpo.root.acrexindia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.NodeList;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.MainActivity2;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities.MapActivity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.SavedList;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.HomeScreenFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.MyShowFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.QRFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.SocialMediaFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.SubMenuFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.VenuDirectionFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.WebViewFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AllSponsors;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SponsorsImage;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.XMLParser;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate on both paths; onNavigationItemSelected declares its own local of the same
     * name, so this field is not read there.
     */
    FragmentManager fragmentManager;
    /**
     * Assigned only on the drawer path of onCreate and stays null when a WEB_VIEW page is opened,
     * which is why enableDisableDrawer checks it before use.
     */
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    TextView titleTextView;
    /**
     * Its click runs onBackPressed, and every drawer item hides it with View.GONE before
     * navigating.
     */
    ImageView imgBackButton;

    /**
     * Either path loads its first fragment into R.id.container. The home screen is pushed on the
     * back stack; the WEB_VIEW page is not, so Back from it leaves the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Assigned here, before any drawer item can read it.
        dbHelper = DBHelper.getInstance(this);
        // Started before the views are wired; the download runs off the main thread.
        SponsorAsync sponsorAsync = new SponsorAsync(this);
        sponsorAsync.execute("dh", "dh");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleTextView = (TextView) toolbar.findViewById(R.id.textview_title);
        // Stored in Constants with the back button at 87, so code outside this activity can reach
        // the toolbar views through static state.
        Constants.setTitleTextView(titleTextView);
        imgBackButton = (ImageView) toolbar.findViewById(R.id.backbuttonGlobal);
        imgBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent through onBackPressed so the toolbar button obeys the same drawer-close and
                // exit-confirm rules as the system Back key.
                onBackPressed();
            }
        });
        Constants.setBackbuttonImageView(imgBackButton);
        // Clears the action bar's own title so that only the custom TextView in the toolbar shows
        // a title.
        setTitle("");


        // A non-null value here skips the whole drawer setup, so drawer and toggle stay null for
        // this activity instance.
        String notification = getIntent().getStringExtra("WEB_VIEW");

        if (notification != null) {

            fragmentManager = getSupportFragmentManager();
            // The extra's string goes to WebViewFragment as its first argument, and replace swaps
            // out whatever the container holds.
            fragmentManager.beginTransaction().replace(
                    R.id.container,
                    WebViewFragment.newInstance(notification, "dh"))
                    .commit();

        } else {


            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            toggle = new ActionBarDrawerToggle(
                    this, drawer,
                    toolbar,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            // The toggle's own indicator is turned off and a custom icon is set, so the toggle
            // neither animates nor handles the click; the listener at 115 does that instead.
            toggle.setHomeAsUpIndicator(R.drawable.nav);
            toggle.setDrawerIndicatorEnabled(false);
            drawer.setDrawerListener(toggle);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts as a toggle: a press while the drawer is open closes it, and a press
                    // while it is closed opens it.
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    } else {
                        drawer.openDrawer(Gravity.START);
                    }
                }
            });


            // Both calls keep the up arrow hidden, so the toolbar shows only the custom nav icon.
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            navigationView = (NavigationView) findViewById(R.id.nav_view);
            // Drawer item taps arrive in onNavigationItemSelected below.
            navigationView.setNavigationItemSelectedListener(this);


            fragmentManager = getSupportFragmentManager();
            // A recreated activity gets its screens back from the saved state.
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        HomeScreenFragment.newInstance("rav", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            }
        }
    }

        @Override
        public void onBackPressed() {
            // Looks the drawer up again instead of using the field, which is null on the WEB_VIEW
            // path.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (Constants.HOME_INDICATOR) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Acrex India");

                alertDialog.setIcon(R.mipmap.ic_launcher);

                // Setting Dialog Message
                alertDialog.setMessage("Are you sure you want to exit ?");
                // Cancelable, so a Back press or a tap outside closes the dialog without exiting.
                alertDialog.setCancelable(true);

                // Setting OK Button
                alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The order is: finish this activity, move the task behind others, then
                        // end the process with System.exit(0), so no code after these lines runs.
                        MainActivity.this.finish();
                        moveTaskToBack(true);
                        System.exit(0);

                    }
                });
                //Setting Cancel Button
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Closes only the dialog; the current screen and back stack are left as
                        // they were.
                        dialog.cancel();

                    }
                });

                // Showing Alert Message
                alertDialog.show();

            } else {
                // The default handling pops the last fragment transaction, or finishes the
                // activity when the stack is empty.
                super.onBackPressed();
            }
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Handle navigation view item clicks here.
            int id = item.getItemId();
            // This local hides the field, and the reassignments in the branches below fetch the
            // same manager again.
            FragmentManager fragmentManager = getSupportFragmentManager();


            // Each fragment branch follows one pattern: hide the back button, replace the
            // container, and push onto the back stack under one shared name, so Back undoes one
            // screen at a time. SubMenuFragment gets a different first argument per item, such as
            // "aboutevent" here.
            if (id == R.id.nav_about_event) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("aboutevent", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_exhibitot) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container,
                        SubMenuFragment.newInstance("exibiter", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_visitior) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("visitor", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_workshop) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("workshop", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_partnership) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("partnership", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_coevent) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("coevent", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_coevent1) {
                imgBackButton.setVisibility(View.GONE);
                // Reads dbHelper, which onCreate assigns. An IndexOutOfBoundsException from the
                // lookup is taken to mean the content is not downloaded yet: the user is asked to
                // download it and the current screen stays.
                try {
                    fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(
                            R.id.container,
                            WebViewFragment.newInstance(dbHelper.getWtsContent("concurrentevent", 92), "CONCURRENT EVENTS"))
                            .addToBackStack("ravi")
                            .commit();
                } catch (IndexOutOfBoundsException ex) {

                    Toast.makeText(this, "Please download data", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            } else if (id == R.id.nav_media) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("mediaroom", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_contactus) {
                imgBackButton.setVisibility(View.GONE);
                // The same download check as the concurrent-event item: if the lookup throws, a
                // toast appears and the current fragment stays.
                try {
                    fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(
                            R.id.container,
                            WebViewFragment.newInstance(dbHelper.getWtsContent("contactus", 80), "EVENT PRODUCERS"))
                            .addToBackStack("ravi")
                            .commit();
                } catch (IndexOutOfBoundsException ex) {

                    Toast.makeText(this, "Please download data", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            } else if (id == R.id.nav_home) {
                imgBackButton.setVisibility(View.GONE);

                // Pushes a new HomeScreenFragment on top of the stack instead of popping back to
                // the first one, so Back from here returns to the previous screen.
                fragmentManager.beginTransaction().replace(

                        R.id.container,
                        HomeScreenFragment.newInstance("dh", "dh"))
                        // Add this transaction to the back stack
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_my_show) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager.beginTransaction().replace(

                        R.id.container,
                        MyShowFragment.newInstance("ravi", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_travelinfo) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SubMenuFragment.newInstance("travelinfo", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_social_media) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        SocialMediaFragment.newInstance("dh", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.nav_venu_direction) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        VenuDirectionFragment.newInstance("dh", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            } else if (id == R.id.machine_detection) {
                // The three activity-launching items leave the container and its back stack
                // untouched; the new activity sits above this one.
                imgBackButton.setVisibility(View.GONE);
                Intent i = new Intent(this, MainActivity2.class);
                startActivity(i);
            } else if (id == R.id.navigation) {
                imgBackButton.setVisibility(View.GONE);
                Intent i = new Intent(this, MapActivity.class);
                startActivity(i);
            } else if (id == R.id.saved_list) {
                imgBackButton.setVisibility(View.GONE);
                Intent i = new Intent(this, SavedList.class);
                startActivity(i);
            } else if (id == R.id.nav_qr_code) {
                imgBackButton.setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                // The only branch that passes an empty string as the fragment's first argument.
                fragmentManager.beginTransaction().replace(
                        R.id.container,
                        QRFragment.newInstance("", "dh"))
                        .addToBackStack("ravi")
                        .commit();
            }

            // Runs for every tap, including ids that no branch matches, and returning true lets
            // NavigationView mark the item as selected.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

    /**
     * mode is one of DrawerLayout's LOCK_MODE_ constants. Without a drawer, on the WEB_VIEW path,
     * the call does nothing.
     */
    public void enableDisableDrawer(int mode) {
        if (drawer != null) {
            drawer.setDrawerLockMode(mode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume unlocks the drawer again, which undoes any lock set through
        // enableDisableDrawer before the activity was paused.
        enableDisableDrawer(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    /**
     * Assigned in onCreate.
     */
    DBHelper dbHelper;

    /**
     * The home item opens the drawer from the left, and every other item is passed to the
     * superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.openDrawer(Gravity.START);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Null until the first successful download. It is written on the AsyncTask's worker thread,
     * and each successful run replaces the list as a whole.
     */
    ArrayList<SponsorsImage> sponsorsImages;

    /**
     * Downloads the sponsor XML and maps it into sponsorsImages.
     */
    private class SponsorAsync extends AsyncTask<String, Void, Boolean> {
        String KEY_ITEM = "parent";
        String KEY_EXH = "Table1";
        Context downloadContext;
        String URL;
        DataEntity dataEntity;
        NodeList nl;


        public SponsorAsync(Context context) {
            // Keeps the activity as a Context for the task's lifetime.
            this.downloadContext = context;

        }


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        @SuppressLint("NewApi")
        protected Boolean doInBackground(String... key) {
            boolean status = false;

            Serializer serializer = new Persister();
            XMLParser parser = new XMLParser();
            try {

                // Fetches the whole document as one string through XMLParser, which the Simple XML
                // reader below then parses.
                String xml = parser.getXmlFromUrl("http://expo-data.example/xmldata/sponsors.xml");
                Reader reader = new StringReader(xml);
                // Passing false turns off strict mode in Persister.read, so XML elements and
                // attributes with no mapping in AllSponsors are skipped and do not cause a
                // failure.
                AllSponsors allSponsors = serializer.read(AllSponsors.class, reader, false);
                // Copies the parsed sponsors into a new list. If getSponsors returns null, the
                // ArrayList constructor throws, the catch below takes it, and the field keeps its
                // earlier value.
                MainActivity.this.sponsorsImages = new ArrayList<>(allSponsors.getSponsors());


                Log.d("Ravi", status + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean x) {


        }
    }
}
