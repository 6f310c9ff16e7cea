/*
 * Declares the abstract binding for a section header that holds a title text and a container
 * frame, with a BalanceViewModel variable. The variable is assigned through setViewModel, and no
 * variable can be set by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final FrameLayout containerFrame;

    @Bindable
    public app.base.BalanceViewModel viewModel;

    /**
     * Concrete bindings pass the mapped title and container views; the local field count sizes how
     * many observables they may register.
     */
    public SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleTextView, FrameLayout containerFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.containerFrame = containerFrame;
    }
    public abstract void setViewModel(@Nullable app.base.BalanceViewModel viewModel);

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
