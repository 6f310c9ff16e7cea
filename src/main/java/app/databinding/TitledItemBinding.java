/*
 * Binds a clickable row that shows a title and a balance label from a BalanceViewModel. During
 * executeBindings it observes the view model's two ObservableFields, so a set on either one
 * reaches onFieldChange, marks a single dirty bit and redraws only its own text view. The bits are
 * 1 balance label, 2 title, 4 view model and 8 full refresh. Clicks on the row go through one
 * PositionClickListener to onItemClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.base.BalanceViewModel;
import de.brivoza.app.R;
import app.ui.listeners.PositionClickListener;

public class TitledItemBinding extends HeaderBinding implements PositionClickListener.ClickCallback {
    public long mDirtyFlags = -1;
    public final TextView nameText;
    public final LinearLayout itemLayout;
    @Nullable
    public final View.OnClickListener mClickCallback;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings, so a full pass redraws both texts and
            // attaches the click listener.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TitledItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots with no includes and no id-only views; slot 3 is the balance text and
        // slot 0 the root container, and both are handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TitledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[3], (FrameLayout) bindings[0]);
        this.reloaderText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.reloaderContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mClickCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BalanceViewModel viewModel = this.viewModel;
        String localizedBalance = null;
        String title = null;
        // Mask 13 is balance label, view model or full refresh, and mask 14 is the same with title
        // in place of the label, so a label change does not touch the title.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField localizedBalanceObservable = viewModel != null ?
                    viewModel.balanceLabel :
                    null;
                // Registering here moves observation to the current view model's field; with a
                // null view model the slot is cleared and the text is set to null.
                this.updateRegistration(0, localizedBalanceObservable);
                localizedBalance = localizedBalanceObservable != null ?
                    (String) localizedBalanceObservable.get() :
                    null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField titleObservable = viewModel != null ?
                    viewModel.title :
                    null;
                this.updateRegistration(1, titleObservable);
                title = titleObservable != null ?
                    (String) titleObservable.get() :
                    null;
            }
        }
        // Example: viewModel.balanceLabel is set, slot 0 reports fieldId 0, and bit 1 is marked; 1
        // & 13 is nonzero and 1 & 14 is zero, so only this text is redrawn.
        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reloaderText, localizedBalance);
        }
        if ((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.itemLayout.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelLocalizedBalance(object, fieldId);
            case 1:
                return this.onChangeViewModelTitle(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLocalizedBalance(Object o, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; returning true
        // lets the base class request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(Object o, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BalanceViewModel viewModel) {
        // The view model itself is not observed; its fields are registered in executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        BalanceViewModel viewModel1 = this.viewModel;
        boolean result = (viewModel1 != null ? 1 : 0) != 0;
        if (result) {
            // the root view's context is used, not the clicked view's
            viewModel1.openStatistics(this.getRoot().getContext());
        }
    }

    /**
     * Returns false for every id, so setViewModel must be called directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
