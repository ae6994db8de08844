/*
 * Ranges nearby beacons through the AltBeacon library in the background and hands on the nearest
 * one when it matches a fixed identifier and is close enough. onStartCommand registers a beacon
 * layout and binds the manager on a background thread. Once the library connects,
 * onBeaconServiceConnect adds a range notifier and starts ranging. Each ranging callback picks the
 * nearest beacon with smallestIndex and applies the identifier and distance test. It then passes
 * the beacon to onDeviceDiscovered, which forwards it to Constants.beaconReceiveListener only when
 * id2 or id3 changes.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.utils.Constants;

public class NavigationService extends Service implements BeaconConsumer {

    /**
     * Set to true only inside the background task after bind, and back to false in onDestroy.
     */
    public static Boolean isServiceRunning = false;
    private static final String TAG = "NavigationService";
    /**
     * Distance limit for reporting, in the metres that Beacon.getDistance returns. The test is
     * strictly less than, so 8.000 is rejected.
     */
    private static double DISTANCE = 8.0;
    private BeaconManager beaconManager;
    /**
     * Last beacon passed to the listener. It is null until the first report and is kept for the
     * service's lifetime.
     */
    private Beacon beacon;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        beaconManager = BeaconManager.getInstanceForApplication(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isServiceRunning) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    beaconManager.getBeaconParsers().add(new BeaconParser()
                            .setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"));
                    beaconManager.bind(NavigationService.this);
                    isServiceRunning = true;
                }
            });
        }
        // START_STICKY asks the system to recreate the service after it is killed. A later start
        // while the flag is true skips the binding.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        beaconManager.unbind(NavigationService.this);
        beaconManager.removeAllRangeNotifiers();
        isServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public void onBeaconServiceConnect() {
        beaconManager.addRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> rangedBeacons, Region region) {
                ArrayList<Beacon> beaconArrayList = new ArrayList<>(rangedBeacons);
                if (beaconArrayList.size() > 0) {

                    double proximity[] = new double[beaconArrayList.size()];
                    for (int i = 0; i < beaconArrayList.size(); i++) {
                        Log.d(TAG, "didRangeBeaconsInRegion: " + (new DecimalFormat("#0.000").format(beaconArrayList.get(i).getDistance())));
                        // Distances are rounded to three decimals, written with a point whatever the
                        // locale so that they parse back. Beacons within 0.0005 of each other
                        // compare equal, and the earlier one wins.
                        proximity[i] = Double.parseDouble(new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(beaconArrayList.get(i).getDistance()));
                    }

                    // Only the nearest beacon is considered
                    Beacon beacon = beaconArrayList.get(smallestIndex(proximity));
                    // Only the nearest beacon is tested. If it lacks the fixed id1 or is 8 m or
                    // more away after rounding, nothing is reported, even when a farther beacon
                    // would pass. A distance of 7.9996 rounds to 8.000 and fails.
                    if (beacon.getId1().toString().equals("bbb26da6-4fa2-4e98-8024-bc5b71e0893e") && Double.parseDouble(new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(beacon.getDistance())) < DISTANCE) {
                        Log.d(TAG, "didRangeBeaconsInRegion: " + beacon.toString());
                        onDeviceDiscovered(beacon);
                    }
                }
            }
        });
        try {
            // Null identifiers make the region match every beacon, and the notifier above does the
            // filtering.
            beaconManager.startRangingBeaconsInRegion(new Region("myRangingUniqueId", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first smallest value, and the array must be non-empty. For [2.0,
     * 1.0, 1.0] the result is 1.
     */
    public static int smallestIndex(double[] array) {
        int smallestIndex = 0;
        double currentValue = array[0];
        for (int i = 1; i < array.length; i++)
            if (array[i] < currentValue) {  //check if any element less than the smallest so far
                currentValue = array[i];
                smallestIndex = i;
            }
        return smallestIndex;
    }

    private void onDeviceDiscovered(Beacon beacon) {
        // The first beacon is always reported. After that, a beacon is reported only when id2 or
        // id3 differs from the last one reported. While no screen has set
        // Constants.beaconReceiveListener, nothing is reported or kept.
        if (Constants.beaconReceiveListener == null) {
            return;
        }
        if (this.beacon == null) {
            this.beacon = beacon;
            Constants.beaconReceiveListener.onBeaconReceive(this.beacon);
        } else {
            // id1 needs no check here, because every beacon that reaches this point already
            // matched it.
            if (!this.beacon.getId2().toString().equals(beacon.getId2().toString()) || !this.beacon.getId3().toString().equals(beacon.getId3().toString())) {
                this.beacon = beacon;
                Constants.beaconReceiveListener.onBeaconReceive(this.beacon);
            }
        }
    }
}
