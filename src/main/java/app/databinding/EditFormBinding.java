/*
 * Holds the views of an edit form: five EmojiEditText inputs, each paired with its
 * TextInputLayout, an image view inside a frame, and the enclosing CoordinatorLayout. The concrete
 * subclass supplies setViewModel. setVariable routes a generic variable set with id 37 to that
 * setter and rejects every other id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.emoji.widget.EmojiEditText descriptionEdit;
    public final com.google.android.material.textfield.TextInputLayout descriptionLayout;
    public final androidx.emoji.widget.EmojiEditText extraEdit;
    public final com.google.android.material.textfield.TextInputLayout extraLayout;
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.ImageView imageView;
    public final androidx.emoji.widget.EmojiEditText nameEdit;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final androidx.emoji.widget.EmojiEditText noteEdit;
    public final com.google.android.material.textfield.TextInputLayout noteLayout;
    public final com.google.android.material.textfield.TextInputLayout priceLayout;
    public final androidx.emoji.widget.EmojiEditText priceEdit;
    /**
     * This class declares the field but never assigns it.
     */
    public app.profile.EditProfileViewModel mViewModel;

    /**
     * Each view is stored exactly as passed. The parameter order differs from the field order, so
     * callers must follow the parameter list.
     */
    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.emoji.widget.EmojiEditText nameEdit, com.google.android.material.textfield.TextInputLayout nameLayout,
        androidx.emoji.widget.EmojiEditText descriptionEdit,
        com.google.android.material.textfield.TextInputLayout descriptionLayout,
        androidx.emoji.widget.EmojiEditText noteEdit,
        com.google.android.material.textfield.TextInputLayout noteLayout,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        androidx.emoji.widget.EmojiEditText extraEdit,
        com.google.android.material.textfield.TextInputLayout extraLayout, android.widget.ImageView imageView,
        android.widget.FrameLayout imageContainer, com.google.android.material.textfield.TextInputLayout priceLayout,
        androidx.emoji.widget.EmojiEditText priceEdit) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.descriptionEdit = descriptionEdit;
        this.descriptionLayout = descriptionLayout;
        this.noteEdit = noteEdit;
        this.noteLayout = noteLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.extraEdit = extraEdit;
        this.extraLayout = extraLayout;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.priceLayout = priceLayout;
        this.priceEdit = priceEdit;
    }
    public abstract void setViewModel(app.profile.EditProfileViewModel viewModel);

    // 37 is the id the subclass notifies when the view model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller this binding does not handle the id.
        if (variableId != 37) {
            return false;
        }
        // A null passes the cast and reaches setViewModel. A value of another type throws
        // ClassCastException.
        setViewModel((app.profile.EditProfileViewModel) variable);
        return true;
    }
}
