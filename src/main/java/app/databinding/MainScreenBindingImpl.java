/*
 * Implements the main screen binding by mapping four views from the root and feeding the unboxed
 * count to AppUtils.updateProgress on the progress layout. Dirty state is one bit field guarded by
 * synchronizing on the binding: setCount sets 0x1 and invalidateAll sets 0x2. executeBindings
 * copies and clears the field under the lock, then does the view work outside it. The constructor
 * calls invalidateAll, so the first pass always pushes the count, even when it is unset.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.brivoza.app.R;
import app.support.AppUtils;

public class MainScreenBindingImpl extends MainScreenBinding {

    /**
     * Gives each view id its slot in the bindings array. The progress layout takes slot 0, so it
     * needs no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
        sViewsWithIds.put(R.id.filterFab, 3);
    }
    public long mDirtyFlags = -1L;

    public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the progress layout plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.brivoza.app.util.view.bottom_bar.BottomBarLayout) bindings[2], (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3], (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]
            );
        this.progressLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because executeBindings tests both bits together
                // with 0x3.
                mDirtyFlags = 0x2L;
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
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId == 36) {
            setCount((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change can
        // arrive.
        switch (localFieldId) {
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
        int countZero = 0;
        java.lang.Integer count = mCount;

        // Example: right after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // progress is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null count into 0, so an unset count reaches updateProgress as
                // 0.
                countZero = androidx.databinding.ViewDataBinding.safeUnbox(count);
            AppUtils.updateProgress(this.progressLayout, countZero);
        }
    }
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
