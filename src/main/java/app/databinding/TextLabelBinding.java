/*
 * Binds a label's single text view and applies a paint flag to it on each full refresh. It
 * observes nothing and takes no variables, so invalidateAll is the only trigger for its one
 * binding step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public class TextLabelBinding extends SingleTextBinding  {

    
    
    
    public TextLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root LinearLayout, whose tag is cleared but not kept, and 1 the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }
    private TextLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and marks a full refresh; only invalidateAll sets it here,
                // so the paint flag is reapplied only after an invalidation.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bit is taken and cleared under the lock; when it was already clear, the pass does
     * nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Paint flag 8 underlines the text view, the support address, on every full refresh.
            app.animation.ValidationBindings.addPaintFlags(this.textView, 8);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
