/*
 * Binds a video player layout. The constructor finds the root, main_container and video_view
 * through sViewsWithIds and hands them to VideoPlayerBinding. A MediaViewModel change sets bit 0x1
 * and full invalidation sets 0x2, yet executeBindings only clears mDirtyFlags without writing to
 * any view. setMedia stores nothing and setVariable returns false for every id, so the view
 * references are all this binding provides.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

import de.brivoza.app.R;
import media.MediaViewModel;

public class VideoPlayerBinding2 extends VideoPlayerBinding    {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
    }
    public long mDirtyFlags = -1L;

    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for a MediaViewModel through onChangeMedia.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (FrameLayout) bindings[1],
                (PlayerView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedia((MediaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedia(MediaViewModel Media, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, next to the 0x1 media bit set in onChangeMedia.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setMedia(@Nullable MediaViewModel media) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
