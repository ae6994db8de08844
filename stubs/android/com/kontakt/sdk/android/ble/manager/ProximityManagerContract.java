/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the scanner's interface and its configuration chain. */
package com.kontakt.sdk.android.ble.manager;

import com.kontakt.sdk.android.ble.configuration.ActivityCheckConfiguration;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.configuration.scan.ScanMode;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;

public interface ProximityManagerContract {
    Configuration configuration();

    void connect(OnServiceReadyListener listener);

    void startScanning();

    void disconnect();

    void setIBeaconListener(IBeaconListener listener);

    void setScanStatusListener(ScanStatusListener listener);

    /** The radio's settings; the stand-in's scan takes none of them. */
    final class Configuration {
        public Configuration scanMode(ScanMode mode) {
            return this;
        }

        public Configuration scanPeriod(ScanPeriod period) {
            return this;
        }

        public Configuration activityCheckConfiguration(ActivityCheckConfiguration configuration) {
            return this;
        }
    }
}
