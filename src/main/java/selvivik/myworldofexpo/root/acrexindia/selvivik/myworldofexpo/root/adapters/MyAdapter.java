/*
 * Feeds RecyclerView one row per DataXmlEntity. getItemCount gives the list's size, and
 * onCreateViewHolder inflates sub_menu_row, whose textHeading view the holder keeps.
 * onBindViewHolder writes the entity's parentheader into that view for each position.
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
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.DataXmlEntity;

/**
 * RecyclerView adapter for content menu headings: each row shows an entry's parentheader.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.textHeading);
        }
    }

    private ArrayList<DataXmlEntity> mDataset;
    Context mContext;

    public MyAdapter(ArrayList<DataXmlEntity> myDataset, RecyclerView rv, Context context) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so rows
        // take that context's theme.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sub_menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextView.setText(mDataset.get(position).getParentheader());
    }

    @Override
    public int getItemCount() {
        // The list is read live, so it must not be null, and its changes show once the adapter is
        // notified.
        return mDataset.size();
    }
}
