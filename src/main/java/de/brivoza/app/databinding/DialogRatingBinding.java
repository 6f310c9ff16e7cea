/*
 * Binds a dialog layout that holds a title text, a delete button and a RatingView. The two plain
 * variables, title and onClick, are stored by their setters, which set bits 0x1 and 0x2 in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and writes only
 * the views whose bits were set, with 0x4 standing for a full refresh. The static inflate and bind
 * methods create the binding, and bind refuses a view that lacks the expected layout tag.
 */
package de.brivoza.app.databinding;

import android.view.View;

import de.brivoza.app.R;

public class DialogRatingBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rating is located by id rather than by a binding tag and ends up at index 3.
        sViewsWithIds.put(R.id.rating, 3);
    }
    // views
    public final android.widget.Button btnDelete;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final de.brivoza.app.util.view.RatingView rating;
    // variables
    private android.view.View.OnClickListener mOnClick;
    private java.lang.String mTitle;

    public DialogRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are tracked, since both variables are plain values.
        super(bindingComponent, root, 0);
        // Four views are collected: index 0 is the root FrameLayout, 1 the title TextView, 2 the
        // delete button and 3 the RatingView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.Button) bindings[2];
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rating = (de.brivoza.app.util.view.RatingView) bindings[3];
        setRootTag(root);
        // Runs the first bind, so the title and listener are applied even before either setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both 0x5 and 0x6, so a refresh writes the title and the
                // listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 64 routes to setTitle and 40 to setOnClick; any other id returns false.
        if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by concurrent setters for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x6 is onClick or refresh; whatever listener is held, null included, goes straight to
        // btnDelete.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDelete.setOnClickListener(onClick);
        }
        // 0x5 is title or refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static DialogRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and build the binding.
        return (DialogRatingBinding)androidx.databinding.DataBindingUtil.inflate(inflater, de.brivoza.app.R.layout.dialog_rating, root, attachToRoot, bindingComponent);
    }
    public static DialogRatingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRatingBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(de.brivoza.app.R.layout.dialog_rating, null, false), bindingComponent);
    }
    public static DialogRatingBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRatingBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // For example, a view with no tag gives equals(null) == false and throws with the message
        // ending in "null"; a view from another layout throws the same way.
        if (!"layout/dialog_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRatingBinding(bindingComponent, view);
    }
}
