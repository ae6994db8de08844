/*
 * Acts as a ViewPager adapter. instantiateItem builds an ImageView per page, starts Picasso
 * loading into it, adds it to the container and returns it as the page's key. isViewFromObject
 * matches views to keys by identity, and destroyItem removes that same view.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page an image, loaded from machineMediaDir followed directly by its file name.
 */
public class AdptImageGalleryView extends PagerAdapter {
    Context context;
    ArrayList<String> imagesArray;
    String machineMediaDir;

    public AdptImageGalleryView(Context context, ArrayList<String> imagesArray, String machineMediaDir) {
        this.context = context;
        this.imagesArray = imagesArray;
        this.machineMediaDir = machineMediaDir;
    }

    @Override
    public int getCount() {
        return imagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // The path is a plain concatenation, so machineMediaDir needs its own trailing separator.
        // Picasso loads asynchronously, so the page stays blank until the image arrives.
        Picasso.with(context).load(machineMediaDir + imagesArray.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
