/*
 * Feeds a RecyclerView with one image row per entry in a list of file names, and loads each image
 * with Picasso from a shared directory prefix. Each row's ImageView passes taps to an optional
 * RecyclerClickListener along with the row's adapter position. The holder reads the listener field
 * when the tap happens, so setClickListener works whether it is called before or after rows are
 * bound.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;

public class AdptMachineImages extends RecyclerView.Adapter<AdptMachineImages.ImageViewHolder> {

    Context context;
    ArrayList<String> imagesArray;
    /**
     * The prefix is joined straight onto each name with no separator added, so it needs its own
     * trailing slash: "img/" plus "a.jpg" gives "img/a.jpg".
     */
    String machineMediaDir = "";

    RecyclerClickListener recyclerClickListener;

    public AdptMachineImages(Context context,ArrayList<String> imagesArray,String machineMediaDir) {
        this.context = context;
        this.imagesArray = imagesArray;
        this.machineMediaDir = machineMediaDir;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_slider,parent,false);

        ImageViewHolder holder = new ImageViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // Uses the same plain concatenation of prefix and name for every row the RecyclerView
        // binds.
        Picasso.with(context).load(machineMediaDir + imagesArray.get(position)).into(holder.imgMachineContent);
    }

    public void setClickListener(RecyclerClickListener clickListener){
        recyclerClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so later changes to that list show only after a
        // notify call on this adapter.
        return imagesArray.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgMachineContent;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imgMachineContent = (ImageView) itemView.findViewById(R.id.imgMachineContentImages);
            imgMachineContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check lets the adapter run without a listener. getAdapterPosition can be
            // NO_POSITION (-1) while a row is being removed.
            if (recyclerClickListener!=null)
                recyclerClickListener.onClickEvent(v, getAdapterPosition());
        }
    }
}
