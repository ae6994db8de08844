/*
 * Backs a list of destinations shown by address, with a search that narrows the list in place. The
 * constructor keeps the caller's list as the displayed one and copies its entries into filterList.
 * filterList stays fixed and is the source for every filter pass. filter clears the displayed
 * list, refills it from filterList and then notifies the view. A null entry appears as a
 * placeholder row.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.model.Destination;

public class DestinationListAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<Destination> destinationArrayList;
    private ArrayList<Destination> filterList;

    public DestinationListAdapter(Context context, ArrayList<Destination> destinationArrayList) {
        this.context = context;
        this.destinationArrayList = destinationArrayList;
        filterList = new ArrayList<>();
        filterList.addAll(destinationArrayList);
    }

    @Override
    public int getCount() {
        return destinationArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return destinationArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View itemView = LayoutInflater.from(context).inflate(R.layout.destination_list_single_item, parent, false);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_destination_list_item_title);
        Destination destination = destinationArrayList.get(position);
        if (destination == null) {
            tvTitle.setText("--Select Destination--");
        } else {
            tvTitle.setText(destination.getAddress());
        }
        return itemView;
    }

    // Filters the shown destinations by address, case-insensitively
    public void filter(String charText) {
        // charText must not be null. An empty query restores every entry, nulls included. Any
        // other query drops null entries, and each kept Destination must have a non-null address.
        String s = charText.toLowerCase(Locale.getDefault());
        destinationArrayList.clear();
        if (s.length() == 0) {
            destinationArrayList.addAll(filterList);
        } else {
            for (Destination destination : filterList) {
                if (destination != null && destination.getAddress().toLowerCase(Locale.getDefault()).contains(s)) {
                    destinationArrayList.add(destination);
                }
            }
        }
        notifyDataSetChanged();
    }

}
