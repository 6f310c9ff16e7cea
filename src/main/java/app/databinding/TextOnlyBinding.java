/*
 * Binds a layout that has no variables and no expressions: it only captures the TextView with id
 * R.id.text for the TextBinding base. So setVariable and onFieldChange always return false, and
 * executeBindings just clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public class TextOnlyBinding extends TextBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The text view is found by id and placed at index 1 of the mapped array, then handed to
        // the base.
        viewsWithIds.put(R.id.text, 1);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags = -1L;

    public TextOnlyBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    // Takes the layout's views, mapped only once
    private TextOnlyBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observable slots, since nothing here is observed.
        super(component, view, 0, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(de.brivoza.app.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
