/*
 * Shows the submenu entries stored in the database under one parent heading as a vertical list,
 * and opens the next screen when an entry is tapped. onCreate reads the heading from the fragment
 * arguments. onCreateView uses the heading to load the entries into dataEnt, and onItemClick looks
 * up the tapped entry in dataEnt by its position. If the database has sub-sub entries for that
 * entry's menu type, they are listed in a SubSubFragment. Otherwise the entry's unique id picks a
 * speaker list, an exhibitor list, a fixed web page or a directions screen, and any other id loads
 * web content from the database. onResume writes the heading into a shared title view and clears a
 * shared home flag in Constants.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SimpleDividerItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

/**
 * Receives taps from the RecyclerItemClickListener that onCreateView attaches to the list, so
 * onItemClick and onItemLongPress run with the adapter position of the touched row.
 */
public class SubMenuFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener  {

    /**
     * Bundle keys for the two arguments. The value under param1 is the parent heading, used both
     * as the database key and as the title. The value under param2 is only logged.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    RecyclerView mRecyclerView;
    MyAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    DBHelper dbHelper;
    /**
     * Holds the same list that is handed to the adapter, so a click position indexes the row the
     * user saw. Replacing this list without updating the adapter would make clicks resolve to the
     * wrong entries.
     */
    ArrayList<DataXmlEntity> dataEnt;
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this constructor, so the heading is passed
     * through the argument bundle set in newInstance instead of through constructor parameters.
     */
    public SubMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, which survives re-creation; onCreate reads them
     * back.
     */
    public static SubMenuFragment newInstance(String param1, String param2) {
        SubMenuFragment fragment = new SubMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If the fragment is built without newInstance, both fields stay null, and that null
        // reaches the database query and the title.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            Log.i("CONTINENTAL", mParam1 + "," + mParam2);

        }


    }
    @Override
    public void onResume() {

        super.onResume();
        // Runs each time the fragment becomes visible again, including after Back pops a screen
        // opened from here, so the shared title is reset to this heading each time.
        Constants.HOME_INDICATOR=false;
        Constants.getTitleTextView().setText(mParam1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sub_menu, container, false);

        // All database reads in this fragment, both the list load here and the lookups in
        // onItemClick, go through this shared helper instance.
        dbHelper = DBHelper.getInstance(getActivity());
        mRecyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        // Two item decorations are registered, and both draw, in the order they were added.
        mRecyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(getActivity()));

        // Declares that adapter content changes do not change the list's own size, which lets
        // RecyclerView skip re-measuring it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Turns touches on rows into calls to onItemClick or onItemLongPress on this fragment.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), this));

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // ========================================================================
        // Adapter
        // ========================================================================

        dataEnt = dbHelper.getSubMenuHeading(mParam1);
        // The adapter receives dataEnt itself, which keeps click positions and the rows on screen
        // in step.
        mAdapter = new MyAdapter(dataEnt,mRecyclerView,getActivity());
        mRecyclerView.setAdapter(mAdapter);
        return v;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Asks for the children of the tapped entry, using the current heading and the entry's
        // menu type. An empty result means the entry is a leaf, and its unique id then chooses the
        // destination.
        ArrayList<DataXmlEntity> subsubData = dbHelper.getSubSubMenuHeading(mParam1, dataEnt.get(position).getMenuType());
        // Every transaction below replaces whatever is shown in R.id.container and is pushed on
        // the back stack under the same name, so Back returns to this submenu.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Ids are checked in a fixed order, and only the first match runs. For example, an entry
        // with id 41, 17 or 55 opens the same exhibitor list, and id 42 opens the speaker list.
        if (subsubData.size() == 0) {
            // Entries without a sub-sub menu open a dedicated screen chosen by their unique id
            if(dataEnt.get(position).getUniqueID()==42){
                fragmentManager.beginTransaction().replace(R.id.container, SpeakerListFragment.newInstance("Speakers", "dh")).addToBackStack("alex").commit();
            }else {
                if(dataEnt.get(position).getUniqueID()==41){
                    fragmentManager.beginTransaction().replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("Exhibitors", "dh")).addToBackStack("alex").commit();
                }
                else {
                    if(dataEnt.get(position).getUniqueID()==17){
                        fragmentManager.beginTransaction().replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("Exhibitors", "dh")).addToBackStack("alex").commit();
                    }else{
                        if(dataEnt.get(position).getUniqueID()==55){
                            fragmentManager.beginTransaction().replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("Exhibitors", "dh")).addToBackStack("alex").commit();
                        }else {
                            if(dataEnt.get(position).getUniqueID()==52){//registration
                                // Ids 52, 35, 71, 100, 75, 54, 70, 107, 21 and 72 each open a web
                                // view on a fixed address, always with "register" as the second
                                // argument. Ids 70 and 21 share one address, and so do ids 54 and
                                // 72.
                                fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://www.event-site.example/visitor-registration.aspx", "register")).addToBackStack("alex").commit();
                            }else {
                                if(dataEnt.get(position).getUniqueID()==35){
                                    fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance(" https://www.travel-partner.example/event_2017/event_2017_form.aspx", "register")).addToBackStack("alex").commit();
                                }else {
                                    if(dataEnt.get(position).getUniqueID()==71){//hotel
                                        fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("https://www.travel-partner.example/event_2017/event_2017_hotel_details.aspx", "register")).addToBackStack("alex").commit();
                                    }
                                    else {
                                        if(dataEnt.get(position).getUniqueID()==100){//live networking
                                            fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://networking.expo-platform.example/event17/MeetingScheduler.aspx", "register")).addToBackStack("alex").commit();
                                        }else{
                                            if(dataEnt.get(position).getUniqueID()==75){
                                                fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("https://www.travel-partner.example/event_2017/transport_rates.aspx", "register")).addToBackStack("alex").commit();
                                            }
                                            else {
                                                if(dataEnt.get(position).getUniqueID()==54){//bus
                                                    fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://test7.booking-host.example/bookbus.aspx", "register")).addToBackStack("alex").commit();
                                                }
                                                else {
                                                    if(dataEnt.get(position).getUniqueID()==70){//floor plan
                                                        fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://floorplan.expo-platform.example/event17/exhibitors/index.html", "register")).addToBackStack("alex").commit();
                                                    }
                                                    else {
                                                        if(dataEnt.get(position).getUniqueID()==107){//workshops
                                                            fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://event-site.example/workshops.aspx", "register")).addToBackStack("alex").commit();
                                                        }
                                                        else {
                                                            if(dataEnt.get(position).getUniqueID()==21){
                                                                fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://floorplan.expo-platform.example/event17/exhibitors/index.html", "register")).addToBackStack("alex").commit();
                                                            }else{
                                                                if(dataEnt.get(position).getUniqueID()==72){
                                                                    fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance("http://test7.booking-host.example/bookbus.aspx", "register")).addToBackStack("alex").commit();
                                                                }
                                                                else {
                                                                    if(dataEnt.get(position).getUniqueID()==25){
                                                                        // Ids 25 and 87 both open the directions screen with
                                                                        // the same placeholder arguments.
                                                                        fragmentManager.beginTransaction().replace(R.id.container, VenuDirectionFragment.newInstance("dh","dh")).addToBackStack("alex").commit();
                                                                    }
                                                                    else {
                                                                        if(dataEnt.get(position).getUniqueID()==87){
                                                                            fragmentManager.beginTransaction().replace(R.id.container, VenuDirectionFragment.newInstance("dh","dh")).addToBackStack("alex").commit();
                                                                        }else {
                                                                            // Fallback for every other leaf id. The page content
                                                                            // comes from getWtsContent, keyed by the heading and
                                                                            // the unique id, and the entry's parent header is
                                                                            // passed as the second argument. For example, an id
                                                                            // of 99 under heading "X" shows getWtsContent("X",
                                                                            // 99).
                                                                            fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance(dbHelper.getWtsContent(mParam1, dataEnt.get(position).getUniqueID()), dataEnt.get(position).getParentheader())).addToBackStack("alex").commit();
                                                                            Log.i("CONTI", mParam1);
                                                                        }

                                                                    }

                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }

        } else {


            // The sub-sub screen is given the heading and the list already fetched above.
            fragmentManager.beginTransaction().replace(R.id.container, SubSubFragment.newInstance(mParam1, subsubData)).addToBackStack("alex").commit();

            Log.i("CONTI", "subsub");
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongPress(View childView, int position) {

    }
    /**
     * Passes the uri to the listener only when one is set. After onDetach clears it, the call does
     * nothing.
     */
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
        // Drops the listener reference once the fragment leaves its host, so the fragment no
        // longer points at it.
        mListener = null;
    }


    /**
     * Callback that a host can implement to receive a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
