/*
 * Binds the video-player screen's layout: the constructor locates three views and exposes them as
 * public fields. Those views are the tagged root container, plus mainContainer and videoView found
 * by id. A VideoPlayerViewModel can be stored through setModel or setVariable and read back with
 * getModel. executeBindings only takes and clears the dirty flags, so no view is updated from the
 * model by this binding. The static inflate and bind methods create instances, and bind rejects a
 * view whose root tag is not this layout's.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.ui.video_player.VideoPlayerViewModel;

public class FragmentVideoPlayerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views get fixed slots 1 and 2 in the bindings array, and the constructor reads
        // them at those indexes.
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.videoView, 2);
    }

    // views
    @Nullable
    public final android.widget.FrameLayout container;
    @Nullable
    public final android.widget.FrameLayout mainContainer;
    @Nullable
    public final com.devbrackets.android.exomedia.ui.widget.VideoView videoView;
    // variables
    @Nullable
    private VideoPlayerViewModel mModel;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x2; it is always
     * accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoPlayerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable listener slot, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Three views in total: index 0 is the tagged root, and 1 and 2 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Only the root container carries a binding tag to clear; the two views found by id do
        // not.
        this.container.setTag(null);
        this.mainContainer = (android.widget.FrameLayout) bindings[1];
        this.videoView = (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit from the flag-mapping note; assigning it drops any
            // earlier bits.
            mDirtyFlags = 0x2L;

        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 37 is accepted; any other id returns false without touching the stored model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37:
                setModel((de.brivoza.app.ui.video_player.VideoPlayerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable de.brivoza.app.ui.video_player.VideoPlayerViewModel Model) {
        // Stores the reference only. It does not register the model in slot 0, set a dirty bit or
        // request a rebind.
        this.mModel = Model;
    }

    @Nullable
    public VideoPlayerViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((de.brivoza.app.ui.video_player.VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.video_player.VideoPlayerViewModel Model, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1; other property ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Reads and zeroes the flags under the lock, so hasPendingBindings reports false once this
        // pass has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (FragmentVideoPlayerBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_video_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then relies on bind to verify the root
        // tag.
        return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_video_player, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoPlayerBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, such as one from a different layout, throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/fragment_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoPlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
