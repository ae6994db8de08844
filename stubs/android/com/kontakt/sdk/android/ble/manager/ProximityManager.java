/*
 * Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the
 * scanner. Instead of a radio it "hears" the beacons listed in the file that the system property
 * beacons.file names, one a line: uuid,major,minor,distance (metres; every listed beacon is in
 * range, so the distance isn't read). As with the real service, connecting and scanning answer
 * later on the main thread.
 */
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

public class ProximityManager implements ProximityManagerContract {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Configuration configuration = new Configuration();
    private IBeaconListener iBeaconListener;
    private ScanStatusListener scanStatusListener;

    public ProximityManager(Context context) {
    }

    @Override
    public Configuration configuration() {
        return configuration;
    }

    @Override
    public void connect(final OnServiceReadyListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onServiceReady();
            }
        });
    }

    @Override
    public void startScanning() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanStatusListener != null) {
                    scanStatusListener.onScanStart();
                }
                String file = System.getProperty("beacons.file");
                if (file == null || iBeaconListener == null) {
                    return;
                }
                try {
                    for (String line : Files.readAllLines(Paths.get(file))) {
                        String[] f = line.trim().split("\\s*,\\s*");
                        if (f.length >= 3) {
                            iBeaconListener.onIBeaconDiscovered(beacon(UUID.fromString(f[0]),
                                    Integer.parseInt(f[1]), Integer.parseInt(f[2])), null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Stops scanning: the listeners hear nothing more. */
    @Override
    public void disconnect() {
        iBeaconListener = null;
        scanStatusListener = null;
    }

    @Override
    public void setIBeaconListener(IBeaconListener listener) {
        iBeaconListener = listener;
    }

    @Override
    public void setScanStatusListener(ScanStatusListener listener) {
        scanStatusListener = listener;
    }

    private static IBeaconDevice beacon(final UUID uuid, final int major, final int minor) {
        return new IBeaconDevice() {
            @Override
            public UUID getProximityUUID() {
                return uuid;
            }

            @Override
            public int getMajor() {
                return major;
            }

            @Override
            public int getMinor() {
                return minor;
            }
        };
    }
}
