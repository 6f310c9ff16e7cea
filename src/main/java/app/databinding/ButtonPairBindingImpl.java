/*
 * Binds four strings (title, message, confirm text and cancel text) onto two labels and two
 * buttons of a dialog layout. Each text setter stores its value, sets one dirty bit under the
 * object lock, notifies its bindable id and asks for a rebind. executeBindings later takes and
 * clears all bits at once and writes only the views whose bit, or the full-refresh bit 0x20, is
 * set. setVariable routes the same ids to the same setters, and no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ButtonPairBindingImpl extends DialogBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;

    public ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root LinearLayout at 0, the two labels at 1 and 2, and the two buttons
        // at 3 and 4, which go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
        );
        // Clearing tags drops the markers mapBindings used to find each view, once the views are
        // held in fields.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones start value to the full-refresh bit 0x20, so the first pass writes
        // all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setCancelText(String CancelText) {
        this.cancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setConfirmText(String ConfirmText) {
        this.confirmText = ConfirmText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setConfirmCallback(Function1<Boolean, Unit> ConfirmCallback) {
        // The callback is only stored: no dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
        this.confirmCallback = ConfirmCallback;
    }
    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The text variables by the ids their setters notify; the confirm callback notifies none and is
     * set through setConfirmCallback only.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setTitle((String) variable);
        } else if (variableId == 38) {
            setCancelText((String) variable);
        } else if (variableId == 46) {
            setConfirmText((String) variable);
        } else if (variableId == 34) {
            setMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * With zero local fields nothing is observed, so no change ever arrives here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during the pass sets
            // a new bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = title;
        String viewModelCancelText = cancelText;
        String viewModelMessage = message;
        String viewModelConfirmText = confirmText;

        // 0x30 is the confirm-text bit 0x10 plus 0x20; the other masks pair 0x20 with 0x2, 0x1 and
        // 0x8. Example: after only setMessage, dirtyFlags is 0x8, so only the 0x28 test passes and
        // only secondLabel changes.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmText);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.firstLabel, viewModelTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.secondLabel, viewModelMessage);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): cancelText
        flag 3 (0x8L): message
        flag 4 (0x10L): confirmText
        flag 5 (0x20L): null
    flag mapping end*/
}
