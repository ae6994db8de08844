package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The stored QR codes, one text row each: the same rows as MyShowAdapter.
 */
public class QRCodeAdapter extends MyShowAdapter {

    public QRCodeAdapter(String[] myDataset, RecyclerView rv, Context context) {
        super(myDataset, rv, context);
    }
}
