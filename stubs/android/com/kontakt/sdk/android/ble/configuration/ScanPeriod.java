/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the radio's active/passive scan times, which the stand-in's scan doesn't need. */
package com.kontakt.sdk.android.ble.configuration;

public final class ScanPeriod {
    private ScanPeriod() {
    }

    public static ScanPeriod create(long activeMillis, long passiveMillis) {
        return new ScanPeriod();
    }
}
