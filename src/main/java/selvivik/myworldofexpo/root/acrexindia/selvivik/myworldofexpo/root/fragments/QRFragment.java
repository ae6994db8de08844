/*
 * Keeps text from scanned QR codes in the local database, lists it and shares it through other
 * apps. When the fragment is created with a non-empty first argument, onCreateView stores it as a
 * new code; qrcodereader then loads every stored code into subMenuTitle and a fresh adapter.
 * subMenuTitle is shared state: the list shows it, a tap shares the entry at that position, and
 * share-all rebuilds it from the database before joining every title into one text. Tapping
 * save_qcode replaces this screen with QRScanFragment on the back stack.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.QRCodeAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.QrCodeDataEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;

public class QRFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    TextView barcodeInfo;
    SurfaceView cameraView;
    CameraSource cameraSource;
    BarcodeDetector barcodeDetector;

    /**
     * Last list read from the database; qrcodereader and the share-all handler both overwrite it.
     */
    ArrayList<QrCodeDataEntity>  qrCodes;
    /**
     * Titles in database order; an index here matches a row in the adapter, which onItemClick
     * relies on. It stays null until qrcodereader runs.
     */
    String[] subMenuTitle;
    TextView save_qcode;
    Button btnshareall;
    RecyclerView mRecyclerView;
    QRCodeAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    DBHelper dbHelper;
    @Override
    public void onResume() {
        super.onResume();
        // Same static flag the other fragments clear on resume.
        Constants.HOME_INDICATOR=false;
    }

    public QRFragment() {
        // Required empty public constructor
    }
    /**
     * Arguments are kept in a Bundle so they survive recreation through the empty constructor.
     */
    public static QRFragment newInstance(String param1, String param2) {
        QRFragment fragment = new QRFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_qr, container, false);
        save_qcode=(TextView)view.findViewById(R.id.save_qrcode);

        btnshareall = (Button)view.findViewById(R.id.btnsharealldata);
        dbHelper = DBHelper.getInstance(getActivity());
        cameraView = (SurfaceView) view.findViewById(R.id.camera_view2);
        barcodeInfo = (TextView) view.findViewById(R.id.code_info2);

        save_qcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity's support manager is used, so the next fragment fills the same
                // container that holds this one.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, QRScanFragment.newInstance("ram", "dh"))
                        .addToBackStack("jordan")
                        .commit();

            }
        });
        // Store a scanned code passed in as the first argument
        if(!mParam1.equals("")){
            // Needs mParam1 non-null, so the fragment must come from newInstance with a string; a
            // fixed text fills the second field. This runs on every view creation, so rebuilding
            // the view from the back stack passes the same code to addQrCode again.
            dbHelper.addQrCode(new QrCodeDataEntity(mParam1,"heeee"));
        }


        mRecyclerView = (RecyclerView) view.findViewById(R.id.qrcode_recycler_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        mRecyclerView.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // qrcodereader attaches this adapter first and then replaces it with one built from the
        // loaded titles.
        mAdapter = new QRCodeAdapter(subMenuTitle, mRecyclerView,getActivity());
        // Must run after the RecyclerView is set up and after the insert above, so a just-stored
        // code appears in the list.
        qrcodereader();


        btnshareall.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                //code to set and send the content

                qrCodes = dbHelper.getAllQrCode();

                // Reloads from the database on each press so the shared text matches current data;
                // an empty table shows a toast and shares nothing.
                if(qrCodes.size() !=0) {
                    // Replacing the field also changes the array onItemClick reads, while the
                    // adapter keeps the array it was built with.
                    subMenuTitle = new String[qrCodes.size()];
                    for (int j = 0; j < qrCodes.size(); j++) {
                        subMenuTitle[j] = qrCodes.get(j).getmTitle();
                        Log.d("jordaninforeach", "" + qrCodes.get(j).getmTitle());
                    }

                    // Each title is followed by a newline, e.g. titles A and B give "A\nB\n" with
                    // the trailing newline included.
                    StringBuilder builder = new StringBuilder();
                    for(int i=0;i<subMenuTitle.length;i++) {
                        builder.append(subMenuTitle[i]).append("\n");
                    }
                    String text = builder.toString();
                    Log.i("rny",""+text);

                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,text);
                    // The chooser lists apps that accept plain text; the subject line is a fixed
                    // string.
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } else {
                    Toast.makeText(getActivity(), "Please scan QR Code", Toast.LENGTH_LONG).show();
                }
            }

        });

        return view;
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
     * Reads all stored codes, copies each title into a new array of the same length and installs a
     * new adapter over it. With no codes the array has length zero and the list is empty. Example:
     * two rows titled X and Y give subMenuTitle {X, Y}, shown in that order.
     */
    public void qrcodereader(){

        // Attaches the adapter made in onCreateView before the reload below replaces it.
        mRecyclerView.setAdapter(mAdapter);

        qrCodes = dbHelper.getAllQrCode();
        subMenuTitle = new String[qrCodes.size()];
        for (int j = 0; j < qrCodes.size(); j++) {

            subMenuTitle[j] = qrCodes.get(j).getmTitle();
            Log.d("jordaninforeach", "" + qrCodes.get(j).getmTitle());

        }

        mAdapter =   new QRCodeAdapter(subMenuTitle, mRecyclerView,getActivity());
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public String toString() {
        return super.toString();
    }


    @Override
    public void onItemClick(View childView, int position) {

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
       // The position indexes subMenuTitle directly, so it must line up with the adapter rows; the
       // text is uppercased in the default locale, e.g. abc12 becomes ABC12.
       String shareBody = subMenuTitle[position].toUpperCase();
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongPress(View childView, int position) {

    }


    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
