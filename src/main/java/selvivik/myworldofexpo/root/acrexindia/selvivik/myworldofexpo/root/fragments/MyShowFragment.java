/*
 * Shows a fixed menu of seven personal show sections in a vertical list and opens the matching
 * screen when a row is tapped. onCreateView builds the RecyclerView from the subMenuTitle array,
 * and the touch listener routes each tap back to onItemClick with the row position. A tap replaces
 * the host's container with a new fragment, gives it a mode code as its first argument and adds
 * the change to the back stack, so pressing back returns to this menu. The two factory arguments
 * are copied into fields in onCreate.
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

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyShowAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SimpleDividerItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

public class MyShowFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Bundle keys under which newInstance stores its two string arguments and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    DBHelper dbHelper;
    public MyShowFragment() {
        // Required empty public constructor
    }

    RecyclerView mRecyclerView;
    MyShowAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;


    /**
     * Arguments go in a Bundle rather than constructor parameters because the framework recreates
     * fragments through the empty constructor and restores only the arguments.
     */
    public static MyShowFragment newInstance(String param1, String param2) {
        MyShowFragment fragment = new MyShowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor; both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a static flag kept in Constants; each fragment in this package does the same on
        // resume, so it reads false while any of them is shown.
        Constants.HOME_INDICATOR = false;
    }

    /**
     * Row order is the contract with onItemClick: indexes 0 to 6 here must match the switch cases,
     * so adding or moving a title needs the matching case moved too.
     */
    String[] subMenuTitle = {"Notification", "Favourite Speaker", "Speaker Note", "Favourite Exhibitor", "Visited Exhibitor" ,"Exhibitor Note","Make Appointments"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_my_show, container, false);

        dbHelper = DBHelper.getInstance(getActivity());
        mRecyclerView = (RecyclerView) v.findViewById(R.id.myshow_recycler_view);
        // A fixed size lets the list skip re-measuring itself, which holds because the seven rows
        // never change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Sends taps and long presses to onItemClick and onItemLongPress of this fragment.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyShowAdapter(subMenuTitle, mRecyclerView, getActivity());
        mRecyclerView.setAdapter(mAdapter);

        return v;
    }

    @Override
    public String toString() {
        return super.toString();
    }


    @Override
    public void onItemClick(View childView, int position) {

        // Uses the activity's support manager, not a child manager, so the next screen takes the
        // whole container that holds this menu.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        switch (position) {
            // Row 0, titled Notification, opens the messages screen with the code FAVSPK.
            case 0:
                Log.d("JordanMyShow", "0");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, MyMessagesFragment.newInstance("FAVSPK", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            // Several rows reuse the same target screens; only the first argument (FAVSPK,
            // SPKNOTES, FAVEXH, VISEXH, EXHNOTES) tells each one which data set to show.
            case 1:

                Log.d("JordanMyShow", "1");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, SpeakerListFragment.newInstance("FAVSPK", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            case 2:
                Log.d("JordanMyShow", "2");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, MyNotesFragment.newInstance("SPKNOTES", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            case 3:
                Log.d("JordanMyShow", "3");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("FAVEXH", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            case 4:
                Log.d("JordanMyShow", "4");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("VISEXH", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            case 5:
                Log.d("JordanMyShow", "5");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, MyNotesFragment.newInstance("EXHNOTES", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;

            // Row 6, Make Appointments, opens the exhibitor list with the code EXHNOTES, the same
            // code row 5 gives the notes screen.
            case 6:
                Log.d("JordanMyShow", "6");
                fragmentManager.beginTransaction()
                        .replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("EXHNOTES", "dh"))
                        .addToBackStack("jordan")
                        .commit();
                break;
            // Reached only for a position beyond the seven rows; it logs the position and leaves
            // the screen unchanged.
            default:
                Log.d("JordanDefault", position+"");
        }
    }

    /**
     * Long presses are accepted by the interface but do nothing here.
     */
    @Override
    public void onItemLongPress(View childView, int position) {

    }
    /**
     * Forwards to mListener only when one is set; onDetach clears it, so no call reaches a
     * detached host.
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
        mListener = null;
    }


    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
