/*
 * Abstract binding that holds a reloader TextView and a bindable BalanceViewModel. Subclasses must
 * implement setViewModel, and the constructor passes the component, root and local field count up
 * to ViewDataBinding before keeping the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.BalanceViewModel;

public abstract class ReloaderBinding extends ViewDataBinding {
    @Bindable
    public BalanceViewModel viewModel;
    @NonNull
    public final TextView reloaderText;

    public ReloaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView reloaderText
        , FrameLayout reloader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reloaderText = reloaderText;
    }
    public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

}
