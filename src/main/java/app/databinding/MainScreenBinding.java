/*
 * Declares the main screen binding. It stores only the progress layout and one bindable Integer
 * count, which subclasses bind through setCount. The bottom bar, container and floating button are
 * accepted by the constructor but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final de.brivoza.app.util.view.ProgressFrameLayout progressLayout;
    @Bindable
    public Integer mCount;

    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.brivoza.app.util.view.bottom_bar.BottomBarLayout bottomBar
        , android.widget.FrameLayout container
        , com.google.android.material.floatingactionbutton.FloatingActionButton filterFab
        , de.brivoza.app.util.view.ProgressFrameLayout progressLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
    }
    public abstract void setCount(@Nullable Integer Count);
}
