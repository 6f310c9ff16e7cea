/*
 * Abstract binding for a filter panel with a container, a chip row, a range slider and a list; a
 * subclass binds a MediaPriceViewModel through setFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

import gallery.selection.MediaPriceViewModel;

public abstract class FilterBinding2 extends ViewDataBinding {

    public static final int filter = 0;
    /**
     * Public field that the subclass's setFilter writes the model into.
     */
    public MediaPriceViewModel mFilter;

    // extraContainer is passed in but not kept
    public FilterBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LinearLayout chipContainer
        , LinearLayout extraContainer
        , RangeSeekBarWithText rangeSlider
        , RecyclerView list
    ) {
        // The local field count comes from the subclass and decides how many observable slots the
        // base class allocates.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.chipContainer = chipContainer;
        this.rangeSlider = rangeSlider;
        this.list = list;
    }


    public abstract void setFilter(MediaPriceViewModel Filter);
    public final FrameLayout container;
    public final LinearLayout chipContainer;
    public final RangeSeekBarWithText rangeSlider;
    public final RecyclerView list;
}
