/*
 * Reads the video id list and the index from the intent, then loads that video's embed page in a
 * WebView with JavaScript on; the up button closes the screen.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * Plays the chosen video: extra VIDEOS holds YouTube ids, POSITION the one to play (its embed page).
 */
public class ViewVideoGallery extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_gallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // VIDEOS must be present and POSITION, which defaults to 0, must be within its range, or
        // get throws.
        ArrayList<String> videos = getIntent().getStringArrayListExtra("VIDEOS");
        int position = getIntent().getIntExtra("POSITION", 0);
        WebView wvVideo = (WebView) findViewById(R.id.wv_video);
        // The embed player needs JavaScript, which WebView has off by default.
        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.setWebChromeClient(new WebChromeClient());
        // The id is appended directly to the embed path without encoding.
        wvVideo.loadUrl("https://www.youtube.com/embed/" + videos.get(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
