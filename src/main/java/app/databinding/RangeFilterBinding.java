/*
 * Abstract binding for a range filter screen. It holds an apply button, a container frame, a
 * RangeSeekBarWithText and a toolbar. A subclass receives the FeedbackViewModel through the
 * abstract setter and stores it in the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;
import app.feedback.FeedbackViewModel;

public abstract class RangeFilterBinding extends ViewDataBinding {
    public FeedbackViewModel viewModel;
    public final Button applyButton;
    public final FrameLayout filterContainer;
    public final RangeSeekBarWithText rangeSeekBar;
    public final Toolbar toolbar;

    /**
     * The int argument goes to ViewDataBinding as the number of observables a subclass can
     * register. The button, first frame, seek bar and toolbar are kept as final fields.
     */
    public RangeFilterBinding(Object obj, View view, int i, Button button, FrameLayout frameLayout, FrameLayout frameLayout2, RangeSeekBarWithText rangeSeekBarWithText, Toolbar toolbar) {
        super(obj, view, i);
        this.applyButton = button;
        this.filterContainer = frameLayout;
        this.rangeSeekBar = rangeSeekBarWithText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FeedbackViewModel feedbackViewModel);

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
