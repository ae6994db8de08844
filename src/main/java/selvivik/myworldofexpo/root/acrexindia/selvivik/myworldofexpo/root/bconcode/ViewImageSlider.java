/*
 * Full-screen pager over a list of image names that opens at a chosen index. It reads the names,
 * start index and directory prefix from the "IMAGES", "IMAGEPOS" and "IMAGEDIR" extras of the
 * launching Intent. It builds an AdptImageGalleryView pager adapter from them and closes when the
 * close text is tapped.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;

public class ViewImageSlider extends AppCompatActivity implements RecyclerClickListener {

    String machineMediaDir;
    Intent imgIntent;

    ViewPager vpImages;
    AdptImageGalleryView adptImageGalleryView;

    ArrayList<String> imageArray;
    AdptMachineImages adptMachineImages;

    int selectedPos;
    TextView txtClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_slider);

        // init has to run first so that vpImages and txtClose exist before the code below uses
        // them.
        init();

        imgIntent = getIntent();

        // Replaces the empty list created in init. The result is null if the extra is missing.
        imageArray = imgIntent.getStringArrayListExtra("IMAGES");
        // Falls back to 0, the first image, when the extra is absent.
        selectedPos = imgIntent.getIntExtra("IMAGEPOS",0);
        machineMediaDir = imgIntent.getStringExtra("IMAGEDIR");

        adptImageGalleryView = new AdptImageGalleryView(this,imageArray,machineMediaDir);
        vpImages.setAdapter(adptImageGalleryView);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the adapter is attached, so the pager has pages to move to.
        vpImages.setCurrentItem(selectedPos);
    }

    private void init() {

        vpImages = (ViewPager) findViewById(R.id.slider_vpImage);
        txtClose = (TextView) findViewById(R.id.txtImageClose);

        imageArray = new ArrayList<String>();

    }

    @Override
    public void onClickEvent(View v, int position) {
        ImageView imgContent = (ImageView) findViewById(R.id.imgMachineContentImages);

        if (v == imgContent){
            Toast.makeText(this, "Pos" + position, Toast.LENGTH_SHORT).show();
            vpImages.setCurrentItem(position);
        }

    }
}
