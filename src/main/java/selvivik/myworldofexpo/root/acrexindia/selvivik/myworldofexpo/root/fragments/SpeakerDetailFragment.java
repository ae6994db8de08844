/*
 * Shows one speaker's details and records the user's interest in the local database. The speaker
 * object arrives serialized in the arguments, is read back in onCreate and fills the name, job
 * title, photo and HTML biography in onCreateView. A rating bar and a check box write the speaker
 * to the database as favourite or visited. The add-note link opens a dialog that sets the typed
 * note on the same speaker object and then saves that object.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerXmlEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.utile.CircleTransform;

public class SpeakerDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Speaker being shown; every view and database call below reads it, so it must be set before
     * onCreateView.
     */
    private SpeakerXmlEntity mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    TextView txtSpkName, txtSpkJob, addspk_note;
    ImageView spkImage;
    WebView webSpkBio;
    RatingBar favSpeaker;
    CheckBox visSpeaker;
    DBHelper dbHelper;
    public SpeakerDetailFragment() {
        // Required empty public constructor
    }

    public static SpeakerDetailFragment newInstance(SpeakerXmlEntity param1, String param2) {
        SpeakerDetailFragment fragment = new SpeakerDetailFragment();
        Bundle args = new Bundle();
        // Stored as Serializable so the whole speaker travels in the Bundle and survives
        // recreation; its class has to stay serializable.
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and the views built below need it set.
        if (getArguments() != null) {
            mParam1 = (SpeakerXmlEntity) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same static flag the other fragments clear on resume.
        Constants.HOME_INDICATOR = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_speaker_detail, container, false);

        // The link only opens the dialog; saving happens inside addNoteDialog.
        addspk_note = (TextView) v.findViewById(R.id.tv_spk_addnote);
        addspk_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNoteDialog();
            }
        });

        dbHelper = DBHelper.getInstance(getActivity());

        txtSpkName = (TextView) v.findViewById(R.id.DetspeakerName);
        txtSpkName.setText(mParam1.getSpeakerName());

        txtSpkJob = (TextView) v.findViewById(R.id.DetspeakerJob);
        txtSpkJob.setText(mParam1.getSpkJobtitle());

        spkImage = (ImageView) v.findViewById(R.id.DetspekaerImage);
        // Picasso loads only when an image URL is present; otherwise the image the layout defines
        // stays in place.
        if (!TextUtils.isEmpty(mParam1.getSpeakerImage())) {
            Picasso.with(getActivity())
                    .load(mParam1.getSpeakerImage())
                    .transform(new CircleTransform())
                    .into(spkImage);
        }

        webSpkBio = (WebView) v.findViewById(R.id.DetSpeakerBioWeb);
        // The biography is rendered as HTML with no base URL, so relative links or images in it
        // have nothing to resolve against.
        webSpkBio.loadDataWithBaseURL(null, mParam1.getSpkBiography(), "text/html", "UTF-8", null);

        favSpeaker = (RatingBar) v.findViewById(R.id.fav_speaker);
        visSpeaker = (CheckBox) v.findViewById(R.id.vis_speaker);
        // Any rating change, whatever its value or source, calls addFavSpeakerData; the rating
        // itself is not passed on.
        favSpeaker.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                dbHelper.addFavSpeakerData(mParam1, "fav_speaker");

            }
        });

        // Only checking adds the visited record; unchecking writes nothing.
        visSpeaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    dbHelper.addVisSpeakerData(mParam1, "vis_speaker");
                }

            }
        });

        return v;
    }

    /**
     * Calls mListener only if it is set; onDetach resets it.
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
     * Builds a cancellable dialog from addnotespopup titled with the speaker name. Views are
     * looked up after setContentView because the dialog searches that layout for them. Cancelling
     * closes it without saving.
     */
    private void addNoteDialog() {

        final Dialog myDialog = new Dialog(getActivity());
        myDialog.setContentView(R.layout.addnotespopup);
        myDialog.setCancelable(true);
        myDialog.show();


        TextView productName = (TextView) myDialog.findViewById(R.id.add_note_pro_name);
        Button btnAddNote = (Button) myDialog.findViewById(R.id.btn_add_note);
        final EditText editNote = (EditText) myDialog.findViewById(R.id.addNOte_edit);

        productName.setText(mParam1.getSpeakerName());

        // Save the typed note for this speaker and close the dialog
        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The note is set on mParam1 first because addNoteSpeakerData receives the whole
                // entity; an empty field saves an empty note.
                mParam1.setSpkNote(editNote.getText().toString());
                dbHelper.addNoteSpeakerData(mParam1);

                myDialog.dismiss();
            }
        });

    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
