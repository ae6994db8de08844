/*
 * Stand-in for the AltBeacon library's BeaconManager (no registry serves it). The Bluetooth radio
 * is a device: here, while a consumer is bound, each scan cycle (1.1 s, on the main thread) hears
 * the beacons listed in the file that system property "beacons.file" names, one a line
 * "uuid,major,minor,distance" (metres), the setting the kontakt stand-in reads too, and hands
 * those of each ranged region to the range notifiers.
 */
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconManager {
    private static final long SCAN_PERIOD = 1100;
    private static final Map<Context, BeaconManager> managers = new WeakHashMap<>();
    private final List<BeaconParser> parsers = new CopyOnWriteArrayList<>();
    private final List<BeaconConsumer> consumers = new CopyOnWriteArrayList<>();
    private final List<RangeNotifier> notifiers = new CopyOnWriteArrayList<>();
    private final List<Region> regions = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            List<Beacon> heard = heard();
            for (Region region : regions) {
                List<Beacon> inRegion = new ArrayList<>();
                for (Beacon beacon : heard) {
                    if (region.matches(beacon)) {
                        inRegion.add(beacon);
                    }
                }
                for (RangeNotifier notifier : notifiers) {
                    notifier.didRangeBeaconsInRegion(inRegion, region);
                }
            }
            handler.postDelayed(this, SCAN_PERIOD);
        }
    };

    /** One manager an application. */
    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        Context application = context.getApplicationContext();
        if (!managers.containsKey(application)) {
            managers.put(application, new BeaconManager());
        }
        return managers.get(application);
    }

    public List<BeaconParser> getBeaconParsers() {
        return parsers;
    }

    public void bind(final BeaconConsumer consumer) {
        consumers.add(consumer);
        handler.post(new Runnable() {
            @Override
            public void run() {
                consumer.onBeaconServiceConnect();
            }
        });
        if (consumers.size() == 1) {
            handler.postDelayed(scan, SCAN_PERIOD);
        }
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
        if (consumers.isEmpty()) {
            handler.removeCallbacks(scan);
        }
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        notifiers.add(notifier);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        regions.add(region);
    }

    /** The beacons of the beacons.file setting; none when it is unset or can't be read. */
    private static List<Beacon> heard() {
        List<Beacon> beacons = new ArrayList<>();
        String file = System.getProperty("beacons.file");
        if (file == null) {
            return beacons;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (f.length == 4) {
                    beacons.add(new Beacon(f[0].trim().toLowerCase(Locale.ROOT), f[1].trim(), f[2].trim(), Double.parseDouble(f[3].trim())));
                }
            }
        } catch (IOException e) {
            beacons.clear();
        }
        return beacons;
    }
}
