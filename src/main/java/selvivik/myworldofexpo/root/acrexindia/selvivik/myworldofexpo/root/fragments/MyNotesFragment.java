/*
 * Lists the user's saved notes for either speakers or exhibitors from the local database and opens
 * a read-only note dialog for a tapped row. onCreate reads mParam1, and onCreateView uses it to
 * pick the speaker list for "SPKNOTES" in any letter case, or the exhibitor list for any other
 * value, including null. It fills the RecyclerView through MyShowAdapter with names taken in list
 * order. An empty list instead brings up a prompt offering to open a list screen for writing a
 * note. Row taps reach onItemClick, whose position indexes the same entity list loaded in
 * onCreateView.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyShowAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;
import selvivik.myworldofexpo.root.utile.CircleTransform;

/**
 * Implements RecyclerItemClickListener.OnItemClickListener to receive row taps and long presses
 * from the touch listener added in onCreateView.
 */
public class MyNotesFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Default titles; they are replaced by speaker or company names when notes exist. When the
     * list is empty, no adapter is set and these titles are never shown.
     */
    String[] subMenuTitle = {"Favourite Speaker", "Visited Speaker", "Speaker Note", "Favourite Exhibitor", "Visited Exhibitor", "Exhibitor Note"};
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    MyShowAdapter mAdapter;
    /**
     * Only one of these two lists is filled per instance, chosen by mParam1; addNoteDialog must
     * read the same one.
     */
    ArrayList<SpeakerXmlEntity> speakerEntities;
    ArrayList<ExhibitorDetailsEntity> exhibitorDetailsEntities;
    DBHelper dbHelper;
    private OnFragmentInteractionListener mListener;

    public MyNotesFragment() {
        // Required empty public constructor
    }

    public static MyNotesFragment newInstance(String param1, String param2) {
        MyNotesFragment fragment = new MyNotesFragment();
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
        // Clears the shared home flag so HOME_INDICATOR does not claim the home screen while this
        // list is visible.
        Constants.HOME_INDICATOR = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_my_notes, container, false);
        dbHelper = DBHelper.getInstance(getActivity());
        mRecyclerView = (RecyclerView) v.findViewById(R.id.mynote_recycler_view);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Turns touches on rows into onItemClick and onItemLongPress calls carrying the row
        // position.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);


        // The null check comes first because equalsIgnoreCase is called on mParam1. A null param
        // falls through to the exhibitor branch.
        if (mParam1 != null && mParam1.equalsIgnoreCase("SPKNOTES")) {

            speakerEntities = dbHelper.getAllNoteSpeakerData("note_speaker");
            // Calls size() directly, so this relies on DBHelper returning a list rather than null.
            if (speakerEntities.size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("You have no notes  Would you like to make a note");
                alertDialog.setCancelable(true);
                // This two-argument setButton overload sets the positive button.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        // Replaces this screen with the speaker list and adds it to the "navstack"
                        // back stack, so Back returns here.
                        fragmentManager.beginTransaction().replace(R.id.container, SpeakerListFragment.newInstance("EXHNOTES", "dh")).addToBackStack("navstack").commit();
                    }
                });

                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the prompt; the list stays empty.
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            } else {
                // Names are copied in list order, so row k of the adapter shows entity k, which is
                // the mapping onItemClick depends on.
                subMenuTitle = new String[speakerEntities.size()];
                for (int k = 0; k < speakerEntities.size(); k++) {
                    subMenuTitle[k] = speakerEntities.get(k).getSpeakerName();
                }
                mAdapter = new MyShowAdapter(subMenuTitle, mRecyclerView, getActivity());
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            exhibitorDetailsEntities = dbHelper.getAllNoteExhibitorData();
            if (exhibitorDetailsEntities.size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("You have no notes  Would you like to make a note");
                alertDialog.setCancelable(true);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        fragmentManager.beginTransaction().replace(R.id.container, ExhibitorListProductwiseFragment.newInstance("EXHNOTES", "dh")).addToBackStack("navstack").commit();
                    }
                });

                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            } else {
                subMenuTitle = new String[exhibitorDetailsEntities.size()];
                for (int k = 0; k < exhibitorDetailsEntities.size(); k++) {
                    subMenuTitle[k] = exhibitorDetailsEntities.get(k).getCompanyName();
                    // Each loop pass builds and sets a new adapter over the same array. The
                    // adapter left after the last pass shows every name; for example, 3 exhibitors
                    // give three passes, and the third adapter holds all three.
                    mAdapter = new MyShowAdapter(subMenuTitle, mRecyclerView, getActivity());
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        }


        return v;
    }


    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void onItemClick(View childView, int position) {

        // The position is used as an index into whichever entity list onCreateView loaded.
        addNoteDialog(position);
    }

    @Override
    public void onItemLongPress(View childView, int position) {

    }


    /**
     * Builds a dialog that shows the chosen speaker's or exhibitor's image, name and saved note.
     * The note field is disabled and the add button hidden, so the dialog can only be viewed and
     * then closed by cancelling, for example with the back key.
     */
    private void addNoteDialog(int postion) {

        final Dialog myDialog = new Dialog(getActivity());


        myDialog.setContentView(R.layout.add_note_layout);

        myDialog.setCancelable(true);
        myDialog.show();
        ImageView productImage = (ImageView) myDialog.findViewById(R.id.add_note_img_product);
        TextView productName = (TextView) myDialog.findViewById(R.id.add_note_pro_name);


        Button btnAddNote = (Button) myDialog.findViewById(R.id.btn_add_note);
        // The button is hidden; its dismiss listener below only acts if the button is made visible
        // again.
        btnAddNote.setVisibility(View.INVISIBLE);
        EditText editNote = (EditText) myDialog.findViewById(R.id.addNOte_edit);

        if (mParam1 != null && mParam1.equalsIgnoreCase("SPKNOTES")) {
            myDialog.setTitle("Speakers Note");

            // The image is loaded only for a non-empty URL; otherwise the layout's default image
            // stays.
            if (!TextUtils.isEmpty(speakerEntities.get(postion).getSpeakerImage())) {


                // The speaker image passes through CircleTransform before Picasso places it in the
                // view.
                Picasso.with(getActivity()).load(speakerEntities.get(postion).getSpeakerImage()).transform(new CircleTransform()).into(productImage);


            }
            productName.setText(speakerEntities.get(postion).getSpeakerName());

            editNote.setText(speakerEntities.get(postion).getSpkNote());
            editNote.setEnabled(false);

        } else {
            myDialog.setTitle("Exhibitor Note");
            if (!TextUtils.isEmpty(exhibitorDetailsEntities.get(postion).getLogo())) {

                // default_img shows while the logo loads and stays in place if loading fails.
                Picasso.with(getActivity()).load(exhibitorDetailsEntities.get(postion).getLogo()).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).into(productImage);


            }
            productName.setText(exhibitorDetailsEntities.get(postion).getCompanyName());

            editNote.setText(exhibitorDetailsEntities.get(postion).getNote());
            editNote.setEnabled(false);

        }


        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });


    }


    /**
     * Forwards the Uri only when a listener is set; onDetach clears the listener.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
