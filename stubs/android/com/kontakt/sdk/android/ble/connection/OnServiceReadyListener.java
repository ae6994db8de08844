/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): told when the scan service is bound. */
package com.kontakt.sdk.android.ble.connection;

public interface OnServiceReadyListener {
    void onServiceReady();
}
