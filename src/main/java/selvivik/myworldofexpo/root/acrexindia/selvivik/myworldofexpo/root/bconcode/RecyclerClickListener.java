/*
 * Callback the adapters use to report a tapped view and its row position.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.view.View;

public interface RecyclerClickListener {
    void onClickEvent(View v, int position);
}
