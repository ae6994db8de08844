/*
 * Shows the home screen's grid of image tiles, sends each tap to another screen, and rotates
 * downloaded sponsor logos in one image view. onCreateView inflates the layout and starts
 * SponsorAsync, which fetches and parses a sponsor XML feed on a background thread into the shared
 * sponsorsImages list. It then wires the tile listeners and starts a Timer whose task posts a
 * Runnable through a main-thread Handler every 8 seconds. That Runnable does nothing until the
 * download has filled sponsorsImages. onResume and onClick set the shared toolbar state kept in
 * Constants, and onDestroyView cancels the timer.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import com.squareup.picasso.Picasso;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.NodeList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.MainActivity2;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities.MapActivity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AllSponsors;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SponsorsImage;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.XMLParser;

/**
 * Implements View.OnClickListener so that the single onClick method handles all nine tiles,
 * switching on the id of the view that was tapped.
 */
public class HomeScreenFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both methods must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * onButtonPressed forwards to this listener only while it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    ViewPager viewPager;
    LinearLayout marqueeLayout;
    ImageView slidingimage;
    View rootView;
    TimerTask task;
    int page = 1;
    /**
     * Created in onCreateView and cancelled in onDestroyView, so each view lifetime gets its own
     * Timer thread.
     */
    Timer timer;
    TextView poweredBy;
    ImageView registerImage;
    ImageView partnerImage;
    TextView sponsporTitle;
    DBHelper dbHelper;

    /**
     * Written by SponsorAsync.doInBackground on a background thread and read by the carousel
     * Runnable on the main thread. It stays null until a download parses successfully, and the
     * carousel shows nothing while it is null or empty.
     */
    ArrayList<SponsorsImage> sponsorsImages;
    /**
     * Index of the next logo to show. It is incremented after each display and wrapped on the next
     * tick rather than at once.
     */
    public int currentimageindex = 0;

    ImageView imgSmartGuide, imgExhibit, imgVisit, imgWorkshop, imgFloorPlan, imgMeetingScheduler, imgTravelInfo, imgNavigation, imgQrCode;

    public HomeScreenFragment() {
    }

    /**
     * The two strings go into the fragment's arguments Bundle, which the framework keeps when it
     * re-creates the fragment; onCreate reads them back.
     */
    public static HomeScreenFragment newInstance(String param1, String param2) {
        HomeScreenFragment fragment = new HomeScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the empty constructor instead of
        // newInstance, so the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_screen, container, false);
        // The download starts before the listeners are wired and runs alongside the rest of this
        // method; doInBackground ignores both string arguments.
        SponsorAsync sponsorAsync = new SponsorAsync(getActivity());
        sponsorAsync.execute("dh", "dh");
        imgSmartGuide = (ImageView) rootView.findViewById(R.id.img_aboutevent);
        imgSmartGuide.setOnClickListener(this);
        imgExhibit = (ImageView) rootView.findViewById(R.id.img_exibiter);
        imgExhibit.setOnClickListener(this);
        imgVisit = (ImageView) rootView.findViewById(R.id.img_visitors);
        imgVisit.setOnClickListener(this);
        imgWorkshop = (ImageView) rootView.findViewById(R.id.img_workshop);
        imgWorkshop.setOnClickListener(this);
        imgFloorPlan = (ImageView) rootView.findViewById(R.id.img_partnership);
        imgFloorPlan.setOnClickListener(this);
        imgMeetingScheduler = (ImageView) rootView.findViewById(R.id.img_conourrentevent);
        imgMeetingScheduler.setOnClickListener(this);
        imgTravelInfo = (ImageView) rootView.findViewById(R.id.img_travelinfo);
        imgTravelInfo.setOnClickListener(this);
        imgNavigation = (ImageView) rootView.findViewById(R.id.img_mediaroom);
        imgNavigation.setOnClickListener(this);
        imgQrCode = (ImageView) rootView.findViewById(R.id.img_contactus);
        poweredBy = (TextView) rootView.findViewById(R.id.textView);
        slidingimage = (ImageView) rootView.findViewById(R.id.slidingimage);
        imgQrCode.setOnClickListener(this);
        // This Handler is bound to the thread that runs onCreateView, the main thread, so
        // runnables posted to it may touch views. The Timer thread cannot.
        final Handler mHandler = new Handler();

// Create runnable for posting
        final Runnable mUpdateResults = new Runnable() {
            public void run() {
                // Shows the next downloaded sponsor logo, from the first again after the last.
                if (sponsorsImages != null && !sponsorsImages.isEmpty()) {
                    // The modulo runs before the read, so the index also stays in range if the
                    // list size changes between ticks. Example with 3 logos: ticks show indexes 0,
                    // 1 and 2, then the index is 3, and 3 % 3 = 0 shows the first logo again.
                    currentimageindex = currentimageindex % sponsorsImages.size();
                    // Picasso loads the logo asynchronously into slidingimage; the post-increment
                    // moves the index to the next logo for the next tick.
                    Picasso.with(slidingimage.getContext()).load(sponsorsImages.get(currentimageindex++).getSponsorLogo()).into(slidingimage);
                }
            }
        };

        int delay = 1000; // delay for 1 sec.

        int period = 8000; // repeat every 8 sec.

        // Kept in the timer field, so onDestroyView can cancel it.
        timer = new Timer();

        // At a fixed rate, ticks fall about 1 s, 9 s, 17 s and so on after scheduling, and a late
        // tick is caught up. The task runs on the Timer's own thread, so it only hands the real
        // work to the Handler.
        timer.scheduleAtFixedRate(new TimerTask() {

            public void run() {

                mHandler.post(mUpdateResults);

            }

        }, delay, period);

        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();
        // The home screen hides the shared back button and title and sets HOME_INDICATOR to true;
        // every branch of onClick sets it back to false before leaving.
        Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
        Constants.getTitleTextView().setVisibility(View.INVISIBLE);
        Constants.HOME_INDICATOR = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks so the Timer thread ends with the view; the next onCreateView makes
        // a fresh Timer.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        // Transactions below replace the activity's R.id.container and are added to the "navstack"
        // back stack, so Back returns to this home screen.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        switch (v.getId()) {
            // Each case follows the same pattern: set the shared title text (left invisible),
            // clear HOME_INDICATOR, then either start an activity or swap the container fragment.
            case R.id.img_aboutevent:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("About EVENT");
                Constants.HOME_INDICATOR = false;
                Intent smartGuide = new Intent(getActivity(), MainActivity2.class);
                startActivity(smartGuide);
                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_exibiter:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("EXIBITOR");
                Constants.HOME_INDICATOR = false;
                fragmentManager.beginTransaction().replace(R.id.container, SubMenuFragment.newInstance("exibiter", "dh")).addToBackStack("navstack").commit();
                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_visitors:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("VISITOR");
                Constants.HOME_INDICATOR = false;
                fragmentManager.beginTransaction().replace(R.id.container, SubMenuFragment.newInstance("visitor", "dh")).addToBackStack("navstack").commit();
                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_workshop:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("WORKSHOP");
                Constants.HOME_INDICATOR = false;
                fragmentManager.beginTransaction().replace(R.id.container, SubMenuFragment.newInstance("workshop", "dh")).addToBackStack("navstack").commit();


                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_partnership:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("PAETNERSHIP");
                Constants.HOME_INDICATOR = false;
                // The floor-plan tile opens a fixed web page inside WebViewFragment instead of a
                // native sub-menu.
                fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://floorplan.venue-portal.example/event17/exhibitors/index.html", "register")).addToBackStack("navstack").commit();

                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_conourrentevent:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("coevent");
                Constants.HOME_INDICATOR = false;
                fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://networking.venue-portal.example/event17/MeetingScheduler.aspx", "register")).addToBackStack("navstack").commit();

                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_travelinfo:
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("TRAVELINFO");
                Constants.HOME_INDICATOR = false;
                fragmentManager.beginTransaction().replace(R.id.container, SubMenuFragment.newInstance("travelinfo", "dh")).addToBackStack("navstack").commit();
                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_mediaroom:
                // Unlike the other cases, this one starts MapActivity before it updates the title
                // and the home flag.
                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Intent navigation = new Intent(getActivity(), MapActivity.class);
                startActivity(navigation);
                Constants.getTitleTextView().setText("MEDIA ROOM");
                Constants.HOME_INDICATOR = false;

                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;
            case R.id.img_contactus:

                Constants.getTitleTextView().setVisibility(View.INVISIBLE);
                Constants.getTitleTextView().setText("Contactus");
                Constants.HOME_INDICATOR = false;
                // Only an IndexOutOfBoundsException raised while creating or committing QRFragment
                // is caught here; it turns into a toast asking the user to download data.
                try {

                    fragmentManager.beginTransaction().replace(R.id.container, QRFragment.newInstance("", "dh")).addToBackStack("navstack").commit();
                } catch (IndexOutOfBoundsException ex) {
                    Toast.makeText(getActivity(), "Please download data", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
                Constants.getBackbuttonImageView().setVisibility(View.INVISIBLE);
                break;

        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Background download of the sponsor feed. The XML string is parsed with Simple XML into
     * AllSponsors, and its sponsor list is copied into the outer sponsorsImages field.
     */
    private class SponsorAsync extends AsyncTask<String, Void, Boolean> {
        DataEntity dataEntity;
        NodeList nl;
        String URL;
        Context downloadContext;
        // XML node keys
        String KEY_ITEM = "parent"; // parent node
        String KEY_EXH = "Table1";

        public SponsorAsync(Context context) {
            this.downloadContext = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @SuppressLint("NewApi")
        @Override
        protected Boolean doInBackground(String... params) {
            // Nothing sets status to true, so doInBackground returns false even after a successful
            // parse; onPostExecute does not read the result.
            boolean status = false;
            Serializer serializer = new Persister();

            dbHelper = DBHelper.getInstance(downloadContext);
            // Making service call
            XMLParser parser = new XMLParser();
            try {
                String xml = parser.getXmlFromUrl("http://www.sponsor-feed.example/xmldata/sponsors.xml");

                Reader reader = new StringReader(xml);
                // With strict set to false, the Persister skips XML elements and attributes that
                // have no matching field in AllSponsors instead of failing.
                AllSponsors allSponsors = serializer.read(AllSponsors.class, reader, false);
                // The field is assigned only after fetching and parsing succeed, so on any
                // exception it keeps its earlier value, null at first.
                sponsorsImages = new ArrayList<>(allSponsors.getSponsors());
                Log.d("HomeScreen", "" + status);


            } catch (Exception e) {
                e.printStackTrace();
            }


            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {


        }
    }
}
