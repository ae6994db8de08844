package selvivik.myworldofexpo.root.utile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * An AutoCompleteTextView; the exhibitor list holds a field of this type.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
