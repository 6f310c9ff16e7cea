/*
 * Binds an AvatarSelectionViewModel to a card with an image and two buttons. The image shows the
 * model's avatarPath, and the content frame follows the upload state and the text limit. The left
 * button opens picture taking; the right button returns or uploads the path, depending on the
 * model's mode. The setter and onFieldChange OR bits into mDirtyFlags (0x1 model, 0x2 avatarPath,
 * 0x4 uploadState, 0x8 full pass), and executeBindings clears them under the lock and redoes only
 * the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.avatar2.AvatarSelectionViewModel;
import app.avatar2.OpenTakePictureAction;
import app.avatar2.ResetUploadAction;
import app.avatar2.ReturnAvatarPathAction;
import app.avatar2.ShowUploadError;
import app.avatar2.UpdateUserHandler;
import app.util.CharLimit;
import app.animation.ImageBindingsKt;
import app.ui.listeners.PositionClickListener;
import app.state.ObservableFlag;
import app.support.AppUtils;
import de.brivoza.app.firebase.photos.UploadManager;

import de.brivoza.app.R;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public class ImageCardBinding extends ButtonPairBinding implements PositionClickListener.ClickCallback {
    /**
     * Lists views that have an id but no expression; R.id.main_container is captured at index 5 of
     * the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final SquareByWidthImageView mboundView2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds = viewsWithIds;
    }

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 6 views; index 5 is found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the layout's views, mapped only once
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching onFieldChange cases 0 to 2; bindings[0] is the root frame,
        // used as contentFrame.
        super(bindingComponent, root, 3, (Button) bindings[3], (Button) bindings[4], (FrameLayout) bindings[0], (FrameLayout) bindings[5]);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.contentFrame.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (SquareByWidthImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Position 2 goes to the right button and position 1 to the left one, as attached in
        // executeBindings.
        this.mCallback3 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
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
            // The full-pass bit alone is enough, since every mask used in executeBindings includes
            // 0x8.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewIndex, Object paramObject, int what) {
        // Stays false for any field id other than 0, the whole-object change, so property-level
        // notifications are ignored.
        boolean result = false;
        switch (viewIndex) {
            case 0: {
                AvatarSelectionViewModel model = (AvatarSelectionViewModel) paramObject;
                if (what == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 1L | this.mDirtyFlags;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                ObservableField data = (ObservableField) paramObject;
                if (what == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 2L | this.mDirtyFlags;
                        result = true;
                    }
                }
                return result;
            }
            case 2: {
                ObservableFlag flag = (ObservableFlag) paramObject;
                if (what == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 4L | this.mDirtyFlags;
                        result = true;
                    }
                }
                return result;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int viewIndex, View paramView) {
        // Position 1 (left button) asks the model's context to open picture taking. Position 2
        // (right button) checks mode: 0 returns the current avatar path through the context, and
        // any other value starts an upload of that path with reset, user-update and error
        // callbacks. Nothing happens when no model is set.
        if (viewIndex != 1) {
            if (viewIndex == 2) {
                AvatarSelectionViewModel event = this.viewModel;
                if (event != null) {
                    if (event.mode == 0) {
                        event.withContext(new ReturnAvatarPathAction(event));
                    } else {
                        // Creates a new UploadManager per click; all three callbacks are built
                        // around the same model.
                        new UploadManager().uploadSinglePhoto(event.avatarPath.get(), new ResetUploadAction(event), new UpdateUserHandler(event), new ShowUploadError(event));
                    }
                }
            }
        } else {
            AvatarSelectionViewModel event = this.viewModel;
            if (event != null) {
                event.withContext(new OpenTakePictureAction(event));
            }
        }
    }

    @Override
    public void setViewModel(AvatarSelectionViewModel viewModel) {
        // Moves slot 0's listener to the new model before storing it, then marks bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        // 37 is the id ButtonPairBinding.setVariable matches to call this setter.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        String pictureUrlValue;
        ObservableFlag state;
        CharLimit limit;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AvatarSelectionViewModel model = this.viewModel;
        // Example: if only avatarPath changed (l = 0x2), 0xB matches and only the image reloads;
        // 0xD and 0x9 are skipped.
        if ((0xFL & l) != 0L) {
            if ((0xBL & l) != 0L) {
                ObservableField pictureUrl;
                if (model != null) {
                    pictureUrl = model.avatarPath;
                } else {
                    pictureUrl = null;
                }
                updateRegistration(1, pictureUrl);
                if (pictureUrl != null) {
                    pictureUrlValue = (String) pictureUrl.get();
                } else {
                    pictureUrlValue = null;
                }
            } else {
                pictureUrlValue = null;
            }
            if ((0xDL & l) != 0L) {
                if (model != null) {
                    state = model.uploadState;
                } else {
                    state = null;
                }
                // The state object itself, not a value read from it, goes to bindAnimatorViews;
                // registering it is what lets a whole change inside it set bit 0x4 and trigger a
                // rebind.
                updateRegistration(2, state);
            } else {
                state = null;
            }
            if ((0x9L & l) != 0L && model != null) {
                // textLimit is not registered, so it is reread only on a model or full pass.
                limit = model.textLimit;
            } else {
                limit = null;
            }
        } else {
            limit = null;
            pictureUrlValue = null;
            state = null;
        }
        if ((0x8L & l) != 0L) {
            // Click listeners are attached only on the full pass and read the model when pressed.
            this.leftButton.setOnClickListener(this.mCallback2);
            this.rightButton.setOnClickListener(this.mCallback3);
        }
        if ((0xDL & l) != 0L) {
            AppUtils.bindAnimatorViews(this.contentFrame, state);
        }
        if ((0x9L & l) != 0L) {
            AppUtils.setSnackbarView(this.contentFrame, limit);
        }
        if ((0xBL & l) != 0L) {
            // Passes no placeholder drawable; a null path goes through as null.
            ImageBindingsKt.loadImage(this.mboundView2, pictureUrlValue, null);
        }
    }
}
