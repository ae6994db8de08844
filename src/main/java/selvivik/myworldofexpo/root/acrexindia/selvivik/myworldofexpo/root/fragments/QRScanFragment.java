/*
 * Opens a camera preview in a SurfaceView and runs a barcode detector on its frames. The surface
 * callbacks start and stop the CameraSource along with the surface. The detector's processor takes
 * the first detection, guarded by scanned, and posts the switch to QRFragment onto the UI thread.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * Scan page: the camera preview feeds a barcode detector, and the first QR code read opens
 * QRFragment with it, which stores and lists it.
 */
public class QRScanFragment extends Fragment {

    SurfaceView cameraView;
    TextView barcodeInfo;
    CameraSource cameraSource;
    BarcodeDetector barcodeDetector;
    /**
     * Set by the first detection so that later frames, which keep arriving until the camera stops,
     * open no further pages. It is reset to false whenever a new view is made.
     */
    boolean scanned;

    public QRScanFragment() {
        // Required empty public constructor
    }

    public static QRScanFragment newInstance(String param1, String param2) {
        return new QRScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scan, container, false);
        cameraView = (SurfaceView) view.findViewById(R.id.camera_view);
        barcodeInfo = (TextView) view.findViewById(R.id.code_info);
        scanned = false;

        // No format is set on the builder, so a barcode of any kind the detector supports is
        // taken.
        barcodeDetector = new BarcodeDetector.Builder(getActivity()).build();
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector).build();

        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Starting only once the surface exists gives the camera a ready target, and
                    // surfaceDestroyed stops it again.
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException e) {
                    Log.e("CAMERA SOURCE", e.getMessage());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // The first non-empty detection sets scanned, so the frames after it pass through
                // without effect.
                if (barcodes.size() != 0 && !scanned) {
                    scanned = true;
                    // valueAt(0) is the first entry in key order; with several codes in view, only
                    // that one is used.
                    final String code = barcodes.valueAt(0).displayValue;
                    // The detector calls back off the main thread, so the view and fragment
                    // changes are posted to barcodeInfo's thread.
                    barcodeInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            barcodeInfo.setText(code);
                            // The list takes the scan page's place, so Back doesn't scan again.
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.container, QRFragment.newInstance(code, ""))
                                    .addToBackStack("jordan")
                                    .commit();
                        }
                    });
                }
            }
        });
        return view;
    }
}
