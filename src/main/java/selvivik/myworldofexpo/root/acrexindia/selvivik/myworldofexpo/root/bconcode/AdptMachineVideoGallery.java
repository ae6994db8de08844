/*
 * Shows one thumbnail row per YouTube video id, and Picasso fetches each thumbnail image from
 * YouTube. Taps on the thumbnail go to an optional RecyclerClickListener with the row position.
 * This is the same contract the image adapter uses, so a screen can handle both lists the same
 * way.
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

public class AdptMachineVideoGallery extends RecyclerView.Adapter<AdptMachineVideoGallery.VideoViewHolder>{

    Context context;
    /**
     * Holds bare video ids rather than full links, because each id is placed between fixed text in
     * the thumbnail path.
     */
    ArrayList<String> ytVideoArray;
    RecyclerClickListener recyclerClickListener;

    public AdptMachineVideoGallery(Context context,ArrayList<String> ytVideoArray) {
        this.context = context;
        this.ytVideoArray = ytVideoArray;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_slider,parent,false);

        VideoViewHolder holder = new VideoViewHolder(view);

        return holder;
    }

    /**
     * For the id "abc", the loaded path ends in "/vi/abc/default.jpg", which is the default-size
     * thumbnail for that video.
     */
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {

        // YouTube thumbnail for the video id
        Picasso.with(context).load("http://img.youtube.com/vi/" + ytVideoArray.get(position) + "/default.jpg").into(holder.imgMachineContent);
    }

    public void setClickListener(RecyclerClickListener clickListener){
        recyclerClickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        // One row per id, so an empty list shows nothing.
        return ytVideoArray.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgMachineContent;

        public VideoViewHolder(View itemView) {
            super(itemView);

            imgMachineContent = (ImageView) itemView.findViewById(R.id.imgContentVideo);
            imgMachineContent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Only the thumbnail has this listener set, and this check limits the callback to taps
            // on that view.
            if (v == imgMachineContent){
                if (recyclerClickListener!=null)
                    recyclerClickListener.onClickEvent(v, getAdapterPosition());

            }
        }
    }

}
