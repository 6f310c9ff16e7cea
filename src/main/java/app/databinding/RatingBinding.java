/*
 * Binds a rating screen's label text and submit click listener. Each setter stores its value, sets
 * a dirty bit and requests a rebind, and executeBindings applies only the changed parts. Bit 0x1
 * is the label, 0x2 the listener and 0x4 the full rebind that the constructor starts through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;
import de.brivoza.app.util.view.RatingView;

public class RatingBinding extends AbstractRatingBinding { public long mDirtyFlags = -1;

    public final TextView ratingLabel;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The rating view has an id but no binding expression, so it gets fixed slot 3.
        sViewsWithIds.put(R.id.rating, 3);
    }


    public RatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, so the local field count is zero and onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            , (Button) bindings[2]

            , (RatingView) bindings[3]
            );
        this.submitButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.ratingLabel = (TextView) bindings[1];
        this.ratingLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void setSubmitListener(android.view.View.OnClickListener SubmitListener) {
        this.mSubmitListener = SubmitListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are swapped out under the lock, so a setter running during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = null;
        android.view.View.OnClickListener SubmitListener = null;

        Label = mLabel;
        SubmitListener = mSubmitListener;


        // Mask 0x6 is the listener bit or a full rebind. A null listener removes any click
        // handling.
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitButton.setOnClickListener(SubmitListener);
        }
        // Mask 0x5 is the label bit or a full rebind. For example, setLabel alone leaves 0x1, so
        // only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabel, Label);
        }
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (40 == variableId) {
            setSubmitListener((android.view.View.OnClickListener) variable);
        } else if (64 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
