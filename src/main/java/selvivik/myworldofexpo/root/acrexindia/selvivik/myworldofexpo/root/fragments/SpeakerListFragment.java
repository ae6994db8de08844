/*
 * Lists speakers from DBHelper. onCreate reads mParam1 from the arguments, and onCreateView uses
 * it to choose between the favourites table and the full speaker table, keeps the result in
 * speakerEntities and shows it through SpeakerAdapter. Taps come back through
 * RecyclerItemClickListener, and onItemClick passes the entity at that position to
 * SpeakerDetailFragment, adding the change to the back stack.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.SpeakerAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

/**
 * Lists speakers: an mParam1 of "FAVSPK" (any case) shows the favourite speakers, any other value
 * every downloaded speaker. Tapping a row opens that speaker's details.
 */
public class SpeakerListFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    RecyclerView mRecyclerView;
    /**
     * Kept in the same order as the adapter's rows, so position n in onItemClick is
     * speakerEntities.get(n).
     */
    ArrayList<SpeakerXmlEntity> speakerEntities;
    DBHelper dbHelper;

    public SpeakerListFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments Bundle, which survives the fragment being recreated,
     * and onCreate unpacks them.
     */
    public static SpeakerListFragment newInstance(String param1, String param2) {
        SpeakerListFragment fragment = new SpeakerListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared HOME_INDICATOR flag each time the list comes to the front.
        Constants.HOME_INDICATOR = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_speaker_list, container, false);
        dbHelper = DBHelper.getInstance(getActivity());
        mRecyclerView = (RecyclerView) v.findViewById(R.id.speaker_recycler_view);
        // The divider, touch listener and layout manager are set before the adapter; without a
        // layout manager RecyclerView lays out no rows.
        mRecyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The null check keeps a fragment made without arguments on the full list. The match
        // ignores case, so "favspk" also selects favourites.
        if (mParam1 != null && mParam1.equalsIgnoreCase("FAVSPK")) {
            speakerEntities = dbHelper.getAllFavSpeakerData("fav_speaker");
        } else {
            speakerEntities = dbHelper.getAllSpeakerDataWTS("atca_expo_speaker");
        }
        // Queried on every view creation, so after Back the list reflects any favourites changed
        // in between.
        mRecyclerView.setAdapter(new SpeakerAdapter(speakerEntities, mRecyclerView, getActivity()));
        return v;
    }

    @Override
    public void onItemClick(View childView, int position) {
        // Back from the details returns here, and the list is reloaded when its view is rebuilt.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SpeakerDetailFragment.newInstance(speakerEntities.get(position), "dh"))
                .addToBackStack("speaker")
                .commit();
    }

    @Override
    public void onItemLongPress(View childView, int position) {
    }
}
