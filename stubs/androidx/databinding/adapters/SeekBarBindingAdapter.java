// Stand-in for SeekBarBindingAdapter of androidx.databinding:databinding-adapters (not served
// here), with the members the app's binding classes call.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Moves the bar only when the value differs, so no change listener fires for an equal value. */
    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) {
            view.setProgress(progress);
        }
    }
}
