/*
 * Binds a list of SpeakerXmlEntity items to RecyclerView rows inflated from speaker_view_layout.
 * Each row shows the speaker's name and job title, and Picasso loads the speaker image with a
 * CircleTransform. ViewHolder looks up the three views once per inflated row, so binding only sets
 * their content. The item count is the size of the list.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.SpeakerXmlEntity;
import selvivik.myworldofexpo.root.utile.CircleTransform;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTextName;
        private TextView mTextJob;

        public ViewHolder(View v) {
            super(v);

            mImageView = (ImageView) v.findViewById(R.id.imageSpeaker);
            mTextName = (TextView) v.findViewById(R.id.textSpeakerName);
            mTextJob = (TextView) v.findViewById(R.id.textSpeakerJob);

        }
    }

    public RecyclerView recyclerView;
    Context mContext;
    String[] dataString;
    private ArrayList<SpeakerXmlEntity> mDataset;
    DBHelper dbHelper;


    public SpeakerAdapter(ArrayList<SpeakerXmlEntity> myDataset, RecyclerView rv, Context context) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // change what the adapter shows.
        mDataset = myDataset;
        recyclerView = rv;
        mContext = context;
    }

    @Override
    public SpeakerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speaker_view_layout, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mTextName.setText(mDataset.get(position).getSpeakerName());
        Log.d("DevuserImage",""+mDataset.get(position).getSpeakerImage());

        // Picasso loads the image asynchronously into the holder's ImageView, and a new load into
        // the same view replaces any earlier pending request. This keeps a recycled row from
        // showing a previous speaker's image.
        Picasso.with(mContext).load(mDataset.get(position).getSpeakerImage()).transform(new CircleTransform()).into(holder.mImageView);
        holder.mTextJob.setText(mDataset.get(position).getSpkJobtitle());


    }


    @Override
    public int getItemCount() {
        // Reads the live list size, so it reflects any changes the caller makes to the shared
        // list.
        return mDataset.size();
    }


}
