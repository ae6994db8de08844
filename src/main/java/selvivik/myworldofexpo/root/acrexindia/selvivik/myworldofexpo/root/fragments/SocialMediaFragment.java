package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * The event's social media page: a web page of the address R.string.social_media_url.
 */
public class SocialMediaFragment extends WebViewFragment {

    public static SocialMediaFragment newInstance(String param1, String param2) {
        return withArguments(new SocialMediaFragment(), param1, param2);
    }

    @Override
    String getContent() {
        return getString(R.string.social_media_url);
    }
}
