/*
 * Abstract data-binding base for a layout with an action button and a content layout, whose one
 * variable is an AvatarInfoViewModel; the generic setVariable hands that variable to the subclass
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.avatar.AvatarInfoViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public AvatarInfoViewModel viewModel;
    public final Button actionButton;
    public final LinearLayout contentLayout;

    /**
     * n is passed straight to ViewDataBinding as the number of observable fields the subclass
     * registers.
     */
    public ButtonLayoutBinding(final Object dataBindingComponent, final View root, final int n, final Button actionButton, final LinearLayout contentLayout) {
        super(dataBindingComponent, root, n);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(final AvatarInfoViewModel p0);

    // 37 is the id the subclass notifies when the view model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 37) {
            return false;
        }
        setViewModel((AvatarInfoViewModel) variable);
        return true;
    }
}
