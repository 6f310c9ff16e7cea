/*
 * Forwards every progress change of a seek bar to RangeSeekBarLayout's range-change dispatch;
 * tracking start and stop are ignored.
 */
package app.ui.rangeseek;

import android.widget.SeekBar;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;

public class RangeSeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final RangeSeekBarLayout layout;

    public RangeSeekBarProgressListener(RangeSeekBarLayout layout){
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for both user and programmatic changes, since fromUser is not checked.
        RangeSeekBarLayout.dispatchRangeChange(layout);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
