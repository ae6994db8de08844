/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the radio's power mode. */
package com.kontakt.sdk.android.ble.configuration.scan;

public enum ScanMode {
    BALANCED
}
