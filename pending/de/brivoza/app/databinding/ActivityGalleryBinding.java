/*
 * Binds the activity_gallery layout to three variables: a click listener for the container, a
 * GalleryAdapter for the ViewPager, and an ObservableInt top margin for the toolbar. Setters and
 * observed changes set bits in mDirtyFlags under a lock. executeBindings consumes those bits and
 * updates only the views whose inputs changed. toolbarTop is the only variable observed for value
 * changes; the listener and adapter take effect only through their setters.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;
import de.brivoza.app.ui.gallery.GalleryAdapter;

public class ActivityGalleryBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout container;
    public final androidx.viewpager.widget.ViewPager pagerGallery;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    private android.view.View.OnClickListener mClickListener;
    private GalleryAdapter mAdapter;
    private androidx.databinding.ObservableInt mToolbarTop;

    public ActivityGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for toolbarTop.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so all three views come from binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.pagerGallery = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.pagerGallery.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside masks 0x9, 0xa and 0xc, so the first pass sets the listener, the
                // adapter and the margin.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id but 9, 1 or 65, telling the caller that this layout has no such
        // variable.
        switch(variableId) {
            case 9 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 1 :
                setAdapter((GalleryAdapter) variable);
                break;
            case 65 :
                setToolbarTop((androidx.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setAdapter(GalleryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public GalleryAdapter getAdapter() {
        return mAdapter;
    }
    public void setToolbarTop(androidx.databinding.ObservableInt ToolbarTop) {
        // Registers slot 0 so that later set calls on this ObservableInt reach onChangeToolbarTop
        // without needing setToolbarTop again.
        updateRegistration(0, ToolbarTop);
        this.mToolbarTop = ToolbarTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public androidx.databinding.ObservableInt getToolbarTop() {
        return mToolbarTop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTop((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTop(androidx.databinding.ObservableInt ToolbarTop, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets only 0x1, so a margin change rereads toolbarTop.get() and leaves the
                    // listener and the adapter untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        GalleryAdapter adapter = mAdapter;
        int toolbarTopGet = 0;
        androidx.databinding.ObservableInt toolbarTop = mToolbarTop;

        // With a null toolbarTop the margin is set to 0. For example, after toolbarTop.set(48)
        // only 0x1 is dirty. 0x9 matches and the toolbar gets margin 48, while 0xa and 0xc are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if (toolbarTop != null) {
                // read toolbarTop.get()
                toolbarTopGet = toolbarTop.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener is passed through as well, which replaces any earlier listener on
            // the container.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // Runs on adapter changes or a full rebind, including a null adapter.
                    de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt.setPagerAdapter(this.pagerGallery, adapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setMarginTop(this.toolbar, toolbarTopGet);
        }
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gallery, null, false), bindingComponent);
    }

    public static ActivityGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view is not the root of activity_gallery, rather than casting views from a
        // different layout.
        if (!"layout/activity_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryBinding(bindingComponent, view);
    }

    // dirty flag bits: 0x1 toolbarTop, 0x2 clickListener, 0x4 adapter, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
