package callbacks;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;

/**
 * The range seek bar's change listener as the data binding sets it: it holds the binding's
 * listener, which RangeSeekBarLayout.dispatchRangeChange calls when the range changes; {@code kind}
 * names the binding it came from (12: the filter's age range).
 */
public final class RangeChangeCallback implements RangeSeekBarLayout.OnProgressChangedListener {
    public final Object listener;
    public final int kind;

    public RangeChangeCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
