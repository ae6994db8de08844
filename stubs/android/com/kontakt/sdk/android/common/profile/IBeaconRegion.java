/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the region a beacon was heard in. */
package com.kontakt.sdk.android.common.profile;

public interface IBeaconRegion {
}
