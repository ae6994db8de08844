/*
 * Fixes the orientation to vertical so callers pass only a Context; drawing and spacing come from
 * DeviderItemDecoration unchanged.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;

/**
 * The divider of a vertical list.
 */
public class SimpleDividerItemDecoration extends DeviderItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }
}
