/*
 * Binds a header whose text follows the view model's observable balanceLabel, and makes a frame
 * that calls onBackPressed on the view model when clicked. setViewModel and changes to
 * balanceLabel set dirty bits, and executeBindings re-reads the label and re-registers its
 * observer. The one click listener goes through onItemClick, which ignores its position.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ActivityBackHandler;
import app.base.BalanceViewModel;
import app.ui.listeners.PositionClickListener;

public class SelectableItemBinding extends ResultHeaderBinding implements PositionClickListener.ClickCallback {
    /**
     * Dirty bits: 0x1 balanceLabel changed, 0x2 view model replaced, 0x4 full refresh. The field
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final FrameLayout mboundView1;

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: index 0 is the header container, 1 the clickable frame and 2 the header
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null)
        );
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for balanceLabel.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.headerText.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ActivityBackHandler ViewModel) {
        // The view model itself is not registered as an observable. Only its balanceLabel is, and
        // that happens in executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the balanceLabel registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalanceLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceLabel(ObservableField<String> ViewModelBalanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balanceLabel = null;
        BalanceViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelBalanceLabel = null;

        // 0x7 covers all three bits, so any change re-reads the label and re-registers slot 0. A
        // new view model's label is then observed and the old one dropped. With no view model the
        // slot is unregistered and the header text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.balanceLabel
                    viewModelBalanceLabel = viewModel.balanceLabel;
                }
                updateRegistration(0, viewModelBalanceLabel);


                if (viewModelBalanceLabel != null) {
                    // read viewModel.balanceLabel.get()
                    balanceLabel = viewModelBalanceLabel.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, balanceLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on a full refresh.
            this.mboundView1.setOnClickListener(mAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        ActivityBackHandler viewModel = this.viewModel;

        // Every click does the same thing. Without a view model it does nothing.
        if (viewModel != null) {
            viewModel.onBackPressed();
        }
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            // A value of another type throws ClassCastException. A null passes the cast and clears
            // the view model.
            setViewModel((ActivityBackHandler) variable);
        } else {
            return false;
        }
        return true;
    }
}
