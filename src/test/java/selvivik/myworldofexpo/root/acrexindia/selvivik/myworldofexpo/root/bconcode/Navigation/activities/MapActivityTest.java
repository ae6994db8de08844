/*
 * Drives MapActivity's indoor positioning from end to end without a real radio. Setup switches on
 * Bluetooth LE and grants location, then starts the activity. It also runs by hand the
 * NavigationService and the scan job the beacon library scheduled. Finally it starts a
 * looper-driven radio that, every second, turns each line in beacons into a scan result for every
 * registered scan callback. Tests swap that list with hear(), idle the main looper, then read the
 * pin and the paths PinView holds. close() clears process-wide singletons so the next test builds
 * the beacon stack anew.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ListView;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.service.MonitoringStatus;
import org.altbeacon.beacon.service.ScanJob;
import org.altbeacon.beacon.service.ScanJobScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.view.PinView;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.service.NavigationService;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.utils.Constants;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * Beacons with this UUID are the ones the tests expect to place a pin; a beacon with any other
     * UUID must place none.
     */
    private static final String UUID = "bbb26da6-4fa2-4e98-8024-bc5b71e0893e";
    /**
     * Lines of "uuid,major,minor,metres" currently in range; advertise reads them on every tick.
     */
    private final List<String> beacons = new ArrayList<>();
    private MapActivity activity;
    private PinView pinView;
    private ListView list;
    private ServiceController<NavigationService> service;
    private ServiceController<ScanJob> scanJob;
    /**
     * Posting on the main looper means the radio ticks only while the test idles that looper, in
     * step with simulated time.
     */
    private final Handler air = new Handler(Looper.getMainLooper());
    /** The radio: once a second each beacon in range advertises an iBeacon frame (tx power -59 dBm at 1 m) to the running scans. */
    private final Runnable radio = new Runnable() {
        @Override
        public void run() {
            advertise();
            // Reposting itself gives one tick per 1000 ms of idled time until close removes it.
            air.postDelayed(this, 1000);
        }
    };

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class and shared by every test.
        StubServer.start();
    }

    @Before
    public void open() throws Exception {
        // a phone with a Bluetooth LE radio, switched on, and the location permission granted
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.setupActivity(MapActivity.class);
        pinView = activity.findViewById(R.id.pin_view);
        list = activity.findViewById(R.id.lv_destination);
        // Robolectric records started services without running them. So the service is built from
        // the intent the activity started and taken through onCreate and onStartCommand by hand.
        service = Robolectric.buildService(NavigationService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        // Both the service flag and the destination adapter are set asynchronously. Waiting for
        // them keeps the later steps from racing the setup.
        waitFor(() -> NavigationService.isServiceRunning && list.getAdapter() != null);
        // the system runs the scan job that ranging scheduled (Robolectric's JobScheduler only records it)
        int job = activity.getSystemService(JobScheduler.class).getPendingJob(ScanJob.IMMMEDIATE_SCAN_JOB_ID).getId();
        scanJob = Robolectric.buildService(ScanJob.class).create();
        // Only the job id is filled into JobParameters. Calling onStartJob directly is what makes
        // the library start scanning.
        scanJob.get().onStartJob(new JobParameters(null, null, job, null, null, null, 0, false, false, false, null, null, null));
        // Sends the first advertisement now; run() also schedules the next tick.
        radio.run();
    }

    @After
    public void close() {
        // Ticks stop before the scanners they feed are destroyed.
        air.removeCallbacks(radio);
        scanJob.destroy();
        service.destroy();
        // singletons that live as long as the app's process: a new app each test
        ReflectionHelpers.setStaticField(BeaconManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ScanJobScheduler.class, "sInstance", null);
        ReflectionHelpers.setStaticField(MonitoringStatus.class, "sInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Puts these beacons ("uuid,major,minor,metres") in range and runs scan cycles until the condition holds. */
    private void hear(BooleanSupplier until, String... lines) throws Exception {
        beacons.clear();
        beacons.addAll(Arrays.asList(lines));
        // Passing () -> true returns at once without idling, because waitFor checks the condition
        // before its first round; such callers idle on their own.
        waitFor(until);
    }

    private void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (String line : beacons) {
            String[] f = line.split(",");
            int major = Integer.parseInt(f[1]), minor = Integer.parseInt(f[2]);
            java.util.UUID id = java.util.UUID.fromString(f[0]);
            // 9 header bytes, 16 UUID bytes, 2 bytes each for major and minor and 1 power byte
            // fill exactly the 30 allocated. Major and minor are cast to short, so values above
            // 32767 would wrap.
            byte[] frame = ByteBuffer.allocate(30).put(new byte[]{2, 1, 6, 26, -1, 0x4c, 0, 2, 0x15})
                    .putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                    .putShort((short) major).putShort((short) minor).put((byte) -59).array();
            // the RSSI at which the library's default distance model (Nexus 5 curve) gives this distance
            double ratio = Math.pow((Double.parseDouble(f[3]) - 0.54992) / 0.42093, 1 / 6.9476);
            // RSSI example: 7.5 m gives (7.5 - 0.54992) / 0.42093 ≈ 16.51, and 16.51 to the power
            // 1/6.9476 ≈ 1.497, so round(-59 * 1.497) = -88; 8.5 m gives about -90. The address is
            // built from major and minor in hex, so 1,6 becomes 00:00:00:00:01:06 and each beacon
            // appears as its own device.
            ScanResult result = new ScanResult(adapter.getRemoteDevice(String.format("00:00:00:00:%02X:%02X", major, minor)),
                    ScanRecord.parseFromBytes(frame), (int) Math.round(-59 * ratio), 0);
            // Every scan the library has open receives each result.
            for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // Each round idles 1100 ms, more than one 1000 ms tick, so every round carries at least
        // one advertisement. It also sleeps 50 ms of real time for work on background threads.
        // After 50 rounds, about 55 simulated seconds, the final assert fails the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A path PinView was given to draw (empty when none). */
    @SuppressWarnings("unchecked")
    private List<PointF> path(String name) {
        try {
            Field field = PinView.class.getDeclaredField(name);
            field.setAccessible(true);
            // Reads a private field of PinView; a wrong field name turns into an assertion
            // failure.
            List<PointF> path = (List<PointF>) field.get(pinView);
            return path == null ? Collections.<PointF>emptyList() : path;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void beaconWithin8MetresPinsItsNode() throws Exception {
        // Over 3.3 s, three advertisements, a beacon at 8.5 m must place no pin. A beacon with a
        // foreign UUID must place none even at 1 m. Node 1,6 at 7.5 m must then be pinned at (200,
        // 240).
        hear(() -> true, UUID + ",1,7,8.5");
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS);
        assertNull(pinView.getPin());
        hear(() -> true, "11111111-2222-3333-4444-555555555555,1,5,1.0");
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS);
        assertNull(pinView.getPin());
        hear(() -> pinView.getPin() != null, UUID + ",1,6,7.5");
        assertEquals(new PointF(200, 240), pinView.getPin());
    }

    @Test
    public void beaconPinsItsNodeWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Under a German locale, 7.5 is formatted as "7,5"; the pin must still appear.
        Locale.setDefault(Locale.GERMANY);
        try {
            hear(() -> pinView.getPin() != null, UUID + ",1,6,7.5");
        } finally {
            // The default locale is JVM-wide, so it is restored even when the wait fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void beaconHeardWhileNoScreenListensIsReportedOnceOneDoes() throws Exception {
        // With no listener set, sightings during these 3.3 s reach no screen. Once the activity is
        // the listener again and the beacon keeps advertising, its pin must appear.
        Constants.beaconReceiveListener = null;
        hear(() -> true, UUID + ",1,6,2.0");
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS);
        Constants.beaconReceiveListener = activity;
        hear(() -> pinView.getPin() != null, UUID + ",1,6,2.0");
    }

    @Test
    public void chosenDestinationGetsRouteThenWalkedPart() throws Exception {
        hear(() -> pinView.getPin() != null, UUID + ",1,1,2.0");
        // Position 4 and id 4 are both passed to the list's item click.
        list.performItemClick(null, 4, 4); // Media Room, after the prompt, Entrance, Hall A and B
        // The route is five points along y = 150, from x = 40 to x = 360 in steps of 80.
        waitFor(() -> path("destinationPath").size() == 5);
        assertEquals(Arrays.asList(new PointF(40, 150), new PointF(120, 150), new PointF(200, 150),
                new PointF(280, 150), new PointF(360, 150)), path("destinationPath"));
        // With beacon 1,3 at 1.5 m and beacon 1,5 at 4.0 m in range, the walked part grows to the
        // route's first three points and the pin ends on the third, (200, 150).
        hear(() -> path("completedPath").size() == 3, UUID + ",1,3,1.5", UUID + ",1,5,4.0");
        assertEquals(new PointF(200, 150), pinView.getPin());
    }

    @Test
    public void searchFiltersDestinationsByAddress() {
        EditText search = activity.findViewById(R.id.et_search_destination);
        // Each setText reruns the filter. "hall" leaves two rows, and an empty query brings back
        // all six, the prompt row included.
        search.setText("hall");
        assertEquals(2, list.getCount());
        search.setText("");
        assertEquals(6, list.getCount());
    }
}
