package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.R;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;
import gallery.selection.MediaPriceViewModel;

/**
 * Base for the photo selection binding: the root container, the bottom holder with the price, the
 * main container, the price slider and the photo list, and the filter variable set through
 * setFilterModel.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final LinearLayout chipContainer;
    public final LinearLayout mainContainer;
    public final RangeSeekBarWithText rangeSlider;
    public final RecyclerView list;
    public MediaPriceViewModel filter;

    public BaseBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            LinearLayout chipContainer, LinearLayout mainContainer, RangeSeekBarWithText rangeSlider,
            RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.chipContainer = chipContainer;
        this.mainContainer = mainContainer;
        this.rangeSlider = rangeSlider;
        this.list = list;
    }

    public abstract void setFilterModel(MediaPriceViewModel filterModel);

    // 37 is the id the subclass notifies when the model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 37) {
            return false;
        }
        setFilterModel((MediaPriceViewModel) variable);
        return true;
    }

    public static BaseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_photo_selection, root, attachToRoot);
    }
}
