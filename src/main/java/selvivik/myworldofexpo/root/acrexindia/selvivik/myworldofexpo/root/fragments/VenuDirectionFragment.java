package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * Directions to the venue: a web page of the address R.string.venue_direction_url.
 */
public class VenuDirectionFragment extends WebViewFragment {

    public static VenuDirectionFragment newInstance(String param1, String param2) {
        return withArguments(new VenuDirectionFragment(), param1, param2);
    }

    @Override
    String getContent() {
        return getString(R.string.venue_direction_url);
    }
}
