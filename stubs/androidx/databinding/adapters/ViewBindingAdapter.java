// Stand-in for ViewBindingAdapter of androidx.databinding:databinding-adapters (not served here),
// with the members the app's binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The bottom padding in pixels, rounded to the nearest pixel; a non-zero value keeps at least 1. */
    public static void setPaddingBottom(View view, float paddingFloat) {
        int padding = Math.round(paddingFloat);
        if (padding == 0 && paddingFloat != 0) {
            padding = paddingFloat > 0 ? 1 : -1;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }
}
