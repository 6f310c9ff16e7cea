/*
 * Holds the two buttons and content frame shared by layouts that bind an AvatarSelectionViewModel,
 * and sends the generic variable setter to the subclass's typed setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.avatar2.AvatarSelectionViewModel;

/**
 * Binding for screens with two button controls
 */

public abstract class ButtonPairBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and read by click handlers at click time, so it may still
     * be null.
     */
    public AvatarSelectionViewModel viewModel;
    public final Button leftButton;
    public final Button rightButton;
    public final FrameLayout contentFrame;

    /**
     * The int is passed to ViewDataBinding as the count of observable slots the subclass
     * registers.
     */
    public ButtonPairBinding(Object obj, View view, int i, Button button, Button button2, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(obj, view, i);
        this.leftButton = button;
        this.rightButton = button2;
        this.contentFrame = frameLayout;
    }

    public abstract void setViewModel(AvatarSelectionViewModel viewModel);

    // 37 is the id the subclass notifies when the view model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type for 37 throws ClassCastException.
        if (variableId != 37) {
            return false;
        }
        setViewModel((AvatarSelectionViewModel) variable);
        return true;
    }
}
