/*
 * Behaves the same as RangeSeekBarProgressListener: every progress change dispatches a range
 * change for the layout, and touch tracking is ignored.
 */
package app.ui.rangeseek;

import android.widget.SeekBar;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;

public class RangeSeekBarSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RangeSeekBarLayout layout;

    public RangeSeekBarSeekListener(RangeSeekBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value and fromUser flag are not passed on; only the layout is.
        RangeSeekBarLayout.dispatchRangeChange(layout);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
