/*
 * Abstract binding for a reloader layout that exposes its text view and container and leaves
 * applying a nullable FragmentBackHandler to a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.FragmentBackHandler;

public abstract class ReloaderBaseBinding extends ViewDataBinding {
    @Nullable
    public FragmentBackHandler viewModel;
    @NonNull
    public final TextView reloaderText;
    @NonNull
    public final FrameLayout reloaderContainer;

    public ReloaderBaseBinding(Object bindingComponent, View root
        , final int localFieldCount
        , final TextView reloaderText
        , final FrameLayout reloaderContainer
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
        // uses.
        super(bindingComponent, root, localFieldCount);
        this.reloaderText = reloaderText;
        this.reloaderContainer = reloaderContainer;
    }

    public abstract void setViewModel(@Nullable FragmentBackHandler viewModel);
}
