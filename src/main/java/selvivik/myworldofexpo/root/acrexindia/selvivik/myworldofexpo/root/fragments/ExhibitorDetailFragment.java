/*
 * Shows one exhibitor taken from the fragment arguments: logo, name, stand, hall, country and an
 * HTML profile. Local actions are written through the DBHelper singleton: rating marks the
 * exhibitor as a favourite, checking the box records a visit, and a dialog saves a note. Each
 * handler mutates the same entity object before passing it to the database. The appointment action
 * swaps this fragment for a web view in the activity container and keeps this screen on the back
 * stack.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;

public class ExhibitorDetailFragment extends Fragment {

    String exhibitorId;
    TextView exhName, exhStandNo, exhWebSite, exhAddress;
    WebView exhDescWeb;
    ImageView exhImage;
    ExhibitorDetailsEntity exhibitorDetailsEntity;
    DBHelper dbHelper;
    RatingBar favExhibitor;
    CheckBox visExhibitor;
    TextView addnotes, makeappoinment,addresslevel,standlevel,websitelevel;

    /**
     * Bundle keys shared by newInstance and onCreate, so the two must stay in sync.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ExhibitorDetailsEntity mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public ExhibitorDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The entity is stored with putSerializable, which requires ExhibitorDetailsEntity to be
     * Serializable. The same key is later read back and cast in onCreate.
     */
    public static ExhibitorDetailFragment newInstance(ExhibitorDetailsEntity param1, String param2) {
        ExhibitorDetailFragment fragment = new ExhibitorDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments are set, mParam1 stays null. onCreateView uses it without a check, so
        // this fragment must be created through newInstance.
        if (getArguments() != null) {
            mParam1 = (ExhibitorDetailsEntity) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_exhibitor_detail, container, false);
        addnotes = (TextView) v.findViewById(R.id.tv_add_notes);
        makeappoinment = (TextView) v.findViewById(R.id.tv_make_appoinment);
        addnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNoteDialog();

            }
        });
        makeappoinment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exhibitor's unique ID is passed as the token appended to the appointment
                // page address.
                makeappoinment(mParam1.getUniqueID());
            }
        });
        addresslevel=(TextView)v.findViewById(R.id.exhShowAddress);
        standlevel=(TextView)v.findViewById(R.id.exhShowStand);
        websitelevel=(TextView)v.findViewById(R.id.exhShowWebSIte);

        // The fragment holds the shared database helper instance, and every listener below writes
        // through it.
        dbHelper = DBHelper.getInstance(getActivity());
        exhibitorDetailsEntity = mParam1;

        exhImage = (ImageView) v.findViewById(R.id.DetExhibitorImage);
        Log.i("RNY","" + exhibitorDetailsEntity.getLogo());
        // Picasso is used only for a non-null, non-empty logo. Otherwise the image view keeps
        // whatever its layout defines.
        if (!TextUtils.isEmpty(exhibitorDetailsEntity.getLogo()))
        {
            Picasso.with(getActivity()).load(exhibitorDetailsEntity.getLogo()).into(exhImage);
    }
        exhName = (TextView) v.findViewById(R.id.DetExhibitorName);
        exhName.setText(exhibitorDetailsEntity.getCompanyName());
        // The text is set before the null check. A null name hides the view with INVISIBLE, which
        // still reserves its space in the layout.
        if (exhibitorDetailsEntity.getCompanyName()==null) {
            exhName.setVisibility(View.INVISIBLE);

        }
        exhStandNo = (TextView) v.findViewById(R.id.DetExhStand);
        // A missing stand number hides both the value and its label view.
        if (exhibitorDetailsEntity.getStandNumber()==null) {
            exhStandNo.setVisibility(View.INVISIBLE);
            standlevel.setVisibility(View.INVISIBLE);

        }
        exhStandNo.setText(exhibitorDetailsEntity.getStandNumber());

        exhWebSite = (TextView) v.findViewById(R.id.DetExhWebsite);

        // The view with the website ID is filled with the hall value, and only that view is hidden
        // when the hall is null.
        exhWebSite.setText(exhibitorDetailsEntity.getHall());
        if (exhibitorDetailsEntity.getHall()==null) {
            exhWebSite.setVisibility(View.INVISIBLE);

        }
        exhAddress = (TextView) v.findViewById(R.id.DetExhAddress);
        exhAddress.setText(exhibitorDetailsEntity.getCountry());
        Log.i("Adress",""+exhibitorDetailsEntity.getAddress1()+"null");
        // A missing country hides both the value view and the address label.
        if (exhibitorDetailsEntity.getCountry()==null) {
            exhAddress.setVisibility(View.INVISIBLE);
            addresslevel.setVisibility(View.INVISIBLE);

        }
        exhDescWeb = (WebView) v.findViewById(R.id.DetExhDesc);
        // The profile is rendered as HTML with no base URL, so relative links or images in it have
        // nothing to resolve against.
        exhDescWeb.loadDataWithBaseURL(null, exhibitorDetailsEntity.getCompanyProfile(), "text/html", "UTF-8", null);

        if (exhibitorDetailsEntity.getCompanyProfile()==null) {
            exhDescWeb.setVisibility(View.INVISIBLE);

        }
        favExhibitor = (RatingBar) v.findViewById(R.id.fav_exhibitor);
        visExhibitor = (CheckBox) v.findViewById(R.id.visited_Exhibitor);

        // The new rating value and fromUser are ignored. Any rating change, including one made
        // from code, sets the favourite flag to 1 and saves the entity again.
        favExhibitor.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                exhibitorDetailsEntity.setIsFav(1);
                dbHelper.addFavExhibitorDetailData(exhibitorDetailsEntity);
            }
        });

        visExhibitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box records a visit. Unchecking does not write anything.
                if (isChecked)
                    dbHelper.addVisExhibitorDetailData(exhibitorDetailsEntity);
            }
        });

        return v;
    }

    @Override
    public String toString() {
        return super.toString();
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
     * The dialog is shown before its views are looked up, and the exhibitor name fills its
     * heading. Pressing the button writes the typed text, even if it is empty, into the entity's
     * note, saves it, and then closes the dialog. Cancelling saves nothing.
     */
    private void addNoteDialog() {

        final Dialog myDialog = new Dialog(getActivity());
        myDialog.setContentView(R.layout.addnotespopup);
        myDialog.setCancelable(true);
        myDialog.show();
        TextView productName = (TextView) myDialog.findViewById(R.id.add_note_pro_name);
        Button btnAddNote = (Button) myDialog.findViewById(R.id.btn_add_note);
        final EditText editNote = (EditText) myDialog.findViewById(R.id.addNOte_edit);
        productName.setText(exhibitorDetailsEntity.getCompanyName());
        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exhibitorDetailsEntity.setNote(editNote.getText().toString());
                dbHelper.addNoteExhibitorDetailData(exhibitorDetailsEntity);
                myDialog.dismiss();
            }
        });
    }

    /**
     * The token is appended to the address without encoding. The web view replaces whatever is in
     * the activity's container. Because the transaction is added to the back stack under the name
     * appointment, pressing back returns to this detail screen.
     */
    public void makeappoinment(String token) {
        String url = "http://test7.expo-portal.example/ContactExhibitor.aspx?ExhId="+token;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, WebViewFragment.newInstance(url, "register")).addToBackStack("appointment").commit();
    }
}
