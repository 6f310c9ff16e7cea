/*
 * Binds a list-item layout to a BalanceViewModel. The title text follows the model's balanceLabel,
 * and a tap on the row opens statistics. Setters and field-change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views they affect. A tap goes from the PositionClickListener built in
 * the constructor into onItemClick, which reads the view model at tap time, so a model set after
 * binding still receives clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.base.BalanceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;

public class ActionItemBinding extends SectionBinding implements PositionClickListener.ClickCallback {

    public final LinearLayout actionRoot;
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means balanceLabel changed, 0x2 means the view model was replaced and 0x4 means
     * full invalidation; invalidateAll in the constructor overwrites the starting value with 0x4.
     */
    public long dirtyFlags = -1L;

    public ActionItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                             @androidx.annotation.NonNull View root) {
        // Three views are collected from the layout: index 0 is the container frame, 1 the row and
        // 2 the title, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (FrameLayout) bindings[0]);
        this.titleTextView.setTag(null);
        this.actionRoot = (LinearLayout) bindings[1];
        this.actionRoot.setTag(null);
        this.containerFrame.setTag(null);
        // Storing the binding under the root's dataBinding tag lets it be looked up from that
        // view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BalanceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model itself is not registered for changes, so only a new model or a change
            // of its balanceLabel field triggers a rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalanceLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceLabel(ObservableField<String> ViewModelBalanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelBalanceLabelJavaLangString = null;
        BalanceViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelBalanceLabel = null;

        // 0x7 covers all three bits, so a new model, a changed label or a full invalidation each
        // re-read the label; updateRegistration moves the slot-0 listener onto the current field
        // so its later changes arrive as localFieldId 0. With no model the title is set to null.
        if (((dirtyFlags & 0x7L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.balanceLabel
                    viewModelBalanceLabel = viewModel.balanceLabel;
                }
                updateRegistration(0, viewModelBalanceLabel);

                if (viewModelBalanceLabel != null) {
                    // read viewModel.balanceLabel.get()
                    viewModelBalanceLabelJavaLangString = viewModelBalanceLabel.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelBalanceLabelJavaLangString);
        }
        // The click listener depends only on this binding, so it is attached once, on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionRoot.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int arg0, View arg1) {
        BalanceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openStatistics(getRoot().getContext());
        }
    }
}
