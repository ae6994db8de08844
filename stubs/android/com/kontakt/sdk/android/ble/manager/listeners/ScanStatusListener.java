/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): told when a scan starts and stops. */
package com.kontakt.sdk.android.ble.manager.listeners;

public interface ScanStatusListener {
    void onScanStart();

    void onScanStop();
}
