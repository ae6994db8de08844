/*
 * Binds exhibitor entities to rows. RecyclerView reads the row count from getItemCount,
 * onCreateViewHolder inflates exhibitor_view_layout, and the holder looks up its two text views
 * once. onBindViewHolder then copies the name and stand of the entity at the row's position into
 * them, so a recycled row always shows its new entity.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;

/**
 * RecyclerView adapter for exhibitors: each row shows the company name and the stand number. The
 * list is kept by reference, so refilling it in place and notifying shows the new rows.
 */
public class ExhibitorRecyAdapter extends RecyclerView.Adapter<ExhibitorRecyAdapter.ViewHolder> {

    /**
     * Holds the row's text views so binding does not search the view tree again for every row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextName;
        private TextView mTextStand;

        public ViewHolder(View v) {
            super(v);
            mTextName = (TextView) v.findViewById(R.id.textExhibitorName);
            mTextStand = (TextView) v.findViewById(R.id.textExhibitorStand);
        }
    }

    public RecyclerView recyclerView;
    Context mContext;
    private ArrayList<ExhibitorDetailsEntity> mDataset;

    public ExhibitorRecyAdapter(ArrayList<ExhibitorDetailsEntity> myDataset, RecyclerView rv, Context context) {
        mDataset = myDataset;
        recyclerView = rv;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with false applies the layout's size rules but leaves
        // attaching the view to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exhibitor_view_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so the list lookup is
        // in range as long as the list has not shrunk without a notify.
        holder.mTextName.setText(mDataset.get(position).getCompanyName());
        holder.mTextStand.setText(mDataset.get(position).getStandNumber());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
