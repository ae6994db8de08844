/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): a ScanStatusListener that ignores what it isn't overridden for. */
package com.kontakt.sdk.android.ble.manager.listeners.simple;

import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;

public abstract class SimpleScanStatusListener implements ScanStatusListener {
    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanStop() {
    }
}
