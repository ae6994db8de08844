/*
 * Row position n shows mDataset[n] in the myshow_row layout's text view, and the array's length
 * fixes the row count. MyMessagesFragment uses it for notification titles, and QRCodeAdapter
 * inherits it unchanged.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * RecyclerView adapter that shows one text row per entry of a String array. Taps are handled by
 * the list's RecyclerItemClickListener, not here.
 */
public class MyShowAdapter extends RecyclerView.Adapter<MyShowAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.myshow_row_text);
        }
    }

    public RecyclerView recyclerView;
    Context mContext;
    /**
     * Held by reference: changing an element and notifying updates its row, but a different number
     * of rows needs a new array and adapter, since arrays cannot grow.
     */
    private String[] mDataset;

    public MyShowAdapter(String[] myDataset, RecyclerView rv, Context context) {
        mDataset = myDataset;
        recyclerView = rv;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshow_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position stays below getItemCount, so the index is always within the array.
        holder.mTextView.setText(mDataset[position]);
    }

    @Override
    public int getItemCount() {
        return mDataset.length;
    }
}
