/* Stand-in for the Kontakt.io beacon SDK (no registry serves it; the radio is a device): the SDK's set-up call. The API key is for the maker's cloud, which the stand-in doesn't use. */
package com.kontakt.sdk.android.common;

import android.content.Context;

public final class KontaktSDK {
    private KontaktSDK() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(String apiKey) {
    }
}
