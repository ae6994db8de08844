/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): how long a beacon stays "seen"; the stand-in has one setting. */
package com.kontakt.sdk.android.ble.configuration;

public final class ActivityCheckConfiguration {
    public static final ActivityCheckConfiguration DEFAULT = new ActivityCheckConfiguration();

    private ActivityCheckConfiguration() {
    }
}
