/*
 * Shows stored notifications as a list of titles. onCreateView reads them all from DBHelper, keeps
 * them in notifications and hands MyShowAdapter a title array in the same order.
 * RecyclerItemClickListener reports taps to onItemClick, which uses the row position to pick that
 * notification and opens its WebViewFragment in the container.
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
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyShowAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AppNotification;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

/**
 * Lists the stored push notifications by title. Tapping a row opens its long text in
 * WebViewFragment.
 */
public class MyMessagesFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    RecyclerView mRecyclerView;
    /**
     * Kept after onCreateView so a tapped row's position maps back to its notification; titles[k]
     * always comes from notifications.get(k).
     */
    ArrayList<AppNotification> notifications;

    public MyMessagesFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into a Bundle, which the framework keeps when it recreates the fragment, so
     * onCreate reads them back from there.
     */
    public static MyMessagesFragment newInstance(String param1, String param2) {
        MyMessagesFragment fragment = new MyMessagesFragment();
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
        // Clears the shared HOME_INDICATOR flag each time this page comes to the front.
        Constants.HOME_INDICATOR = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_messages, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.messages_recycler_view);
        mRecyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Read on every view creation, so coming back from a message with Back reloads the list
        // from the database.
        notifications = DBHelper.getInstance(getActivity()).getAllNotification();
        // One title per notification: three stored notifications give titles[0] to titles[2], and
        // none gives an empty list.
        String[] titles = new String[notifications.size()];
        for (int k = 0; k < titles.length; k++) {
            titles[k] = notifications.get(k).getmTitle();
        }
        mRecyclerView.setAdapter(new MyShowAdapter(titles, mRecyclerView, getActivity()));
        return v;
    }

    @Override
    public void onItemClick(View childView, int position) {
        // Adding to the back stack lets Back return to this list instead of leaving the screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, WebViewFragment.newInstance(notifications.get(position).getmLongDesc(), notifications.get(position).getmTitle()))
                .addToBackStack("message")
                .commit();
    }

    @Override
    public void onItemLongPress(View childView, int position) {
    }
}
