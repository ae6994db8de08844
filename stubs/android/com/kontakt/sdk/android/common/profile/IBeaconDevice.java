/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): an iBeacon heard by the scan. */
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public interface IBeaconDevice {
    UUID getProximityUUID();

    int getMajor();

    int getMinor();
}
