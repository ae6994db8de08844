/*
 * Reads the READMORE extra, renders its HTML markup as styled text in txt_readMore, and closes on
 * the action bar's up button.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * The machine's whole description (extra READMORE, HTML) as text.
 */
public class ViewReadMore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_read_more);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra becomes an empty string, so Html.fromHtml never gets null and the view
        // stays blank.
        String text = getIntent().getStringExtra("READMORE");
        ((TextView) findViewById(R.id.txt_readMore)).setText(Html.fromHtml(text == null ? "" : text));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports as android.R.id.home, and finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
