/*
 * Turns a list of ExhibitorDetailsEntity items into rows of the simple_autocomplete layout,
 * showing each item's product category. Both the main view and the dropdown view go through
 * getCustomView, which reuses convertView when one is given and otherwise inflates through the
 * context cast to Activity.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;

public class AutocompleteAdapter extends ArrayAdapter<ExhibitorDetailsEntity> {
    /**
     * Must be an Activity, because getCustomView casts it to reach getLayoutInflater. With any
     * other context the cast throws, the exception is printed, and a null convertView is returned.
     */
    private final Context mContext;
    private final List<ExhibitorDetailsEntity> mExhibitors;

    public AutocompleteAdapter(
            Context context, int resourceId,
            List<ExhibitorDetailsEntity> exhibitors, Activity activity) {

        super(context, resourceId, exhibitors);
        mContext = context;
        mExhibitors = exhibitors;

    }

    @Override
    public int getCount() {
        // The count comes from ArrayAdapter, so it follows the filter's result.
        return super.getCount();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        //specify layout and TextView object to work with
        try {
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.simple_autocomplete, parent, false);


        }
       TextView name = (TextView) convertView.findViewById(R.id.textVeiwId);
        // getItem reads from ArrayAdapter's current items, so after filtering, the position refers
        // to the filtered list.
        name.setText(getItem(position).getProdCategory());


        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
