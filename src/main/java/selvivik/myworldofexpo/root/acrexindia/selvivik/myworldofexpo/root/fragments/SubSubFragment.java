/*
 * Shows a list of headings handed in through the arguments bundle and, on a tap, replaces itself
 * in R.id.container with a WebViewFragment holding that heading's stored page. newInstance packs
 * the table name and the list, and onCreate unpacks them. onCreateView builds the RecyclerView and
 * fetches the DBHelper, and onItemClick then reads both the list and dbHelper. Taps only come from
 * the view that onCreateView made, so dbHelper is set by the time a click arrives.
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
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

/**
 * Lists the child headings of a content menu heading. A tap opens the child's stored page.
 */
public class SubSubFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    /**
     * The adapter is given this same list object, so a row's adapter position indexes straight
     * into it.
     */
    private ArrayList<DataXmlEntity> mParam2;
    DBHelper dbHelper;

    public SubSubFragment() {
    }

    /**
     * param1 is the menu's table, param2 the headings to list.
     */
    public static SubSubFragment newInstance(String param1, ArrayList<DataXmlEntity> param2) {
        SubSubFragment fragment = new SubSubFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // Unchecked cast because the bundle holds the list as a Serializable; a missing entry
            // leaves mParam2 null.
            mParam2 = (ArrayList<DataXmlEntity>) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_menu, container, false);
        dbHelper = DBHelper.getInstance(getActivity());
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        recyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Taps and long presses on rows come back to this fragment's onItemClick and
        // onItemLongPress.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MyAdapter(mParam2, recyclerView, getActivity()));
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        DataXmlEntity entry = mParam2.get(position);
        // The back-stack entry lets Back return to this list. The page text comes from table
        // mParam1 by the row's uniqueID, and the row's parent header becomes the page title.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                WebViewFragment.newInstance(dbHelper.getWtsContent(mParam1, entry.getUniqueID()), entry.getParentheader()))
                .addToBackStack("alex").commit();
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongPress(View view, int position) {
    }
}
