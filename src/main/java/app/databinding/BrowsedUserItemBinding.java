/*
 * Binds one browsed-user item. A setter stores its value, ORs a bit into mDirtyFlags and requests
 * a rebind; executeBindings later takes and clears the flags under the lock and updates only the
 * views whose inputs changed. The bits are 1 description format, 2 isMale, 4 subtitle, 8 user, 16
 * profile callback, 32 retry callback, 64 message callback and 128 full refresh. The three
 * clickable views share one callback, onItemClick, which picks the Kotlin function by the
 * listener's id and reads it at click time.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import app.ui.listeners.PositionClickListener;

public class BrowsedUserItemBinding extends BrowsedUserBinding implements PositionClickListener.ClickCallback {
    /**
     * Holds views that have an id but no binding expression, mapped to their slot in the bindings
     * array; main_container lands in slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 128.
     */
    public long mDirtyFlags = -1L;
    public final SquareByWidthImageView avatarImage;
    public final EmojiTextView nameText;
    public final EmojiTextView descriptionText;
    public final LinearLayout retryLayout;
    public final TextView statusText;
    public final TextView summaryText;
    @Nullable
    public final View.OnClickListener mProfileClickCallback;
    @Nullable
    public final View.OnClickListener mRetryClickCallback;
    @Nullable
    public final View.OnClickListener mMessageClickCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so the next pass rebinds every
            // view and reattaches the click listeners.
            this.mDirtyFlags = 128;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public BrowsedUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into 10 slots: tagged views by their binding index, and
        // main_container through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BrowsedUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 0 and 9 go to the base class as the message button, profile button, root
        // container and main container.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[7], (FrameLayout) bindings[0], (View) bindings[9]);
        // The tags used to locate views during mapping are cleared once each view is held in a
        // field.
        this.messageButton.setTag(null);
        this.profileButton.setTag(null);
        this.container.setTag(null);
        this.avatarImage = (SquareByWidthImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (EmojiTextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (EmojiTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.retryLayout = (LinearLayout) bindings[4];
        this.retryLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.summaryText = (TextView) bindings[6];
        this.summaryText.setTag(null);
        // Registers this binding on its root view so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // The ids 2, 1 and 3 are the position values onItemClick switches on, so they must stay in
        // step with its cases.
        this.mProfileClickCallback = new PositionClickListener(this, 2);
        this.mRetryClickCallback = new PositionClickListener(this, 1);
        this.mMessageClickCallback = new PositionClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field slots are observed, so this always reports no change.
        return false;
    }

    @Override
    public void setDescriptionFormat(@Nullable String descriptionFormat) {
        this.descriptionFormat = descriptionFormat;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The id passed to notifyPropertyChanged identifies this variable to observers of the
        // binding; each setter uses its own id.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnMessageClick(@Nullable kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onMessageClick) {
        this.onMessageClick = onMessageClick;
        synchronized (this) {
            // Bit 64 is in no mask of executeBindings; the new function still takes effect because
            // onItemClick reads this field at click time.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String descriptionFormat = this.descriptionFormat;
        Boolean isMale = this.isMale;
        String subtitle = this.subtitle;
        BrowsedUser user = this.user;
        int isMaleGroupVisibility = 0;
        String avatar = null;
        String resolvedDescription = null;
        String description = null;
        String trimmedDescription = null;
        boolean descriptionTrimmedIsEmpty = false;
        boolean isMaleValue = false;
        Drawable isMaleDrawable = null;
        String name = null;
        // Mask 138 is isMale, user or full refresh, because the avatar's placeholder background
        // depends on isMale but is loaded together with the avatar. Example: setUser sets bit 8; 8
        // & 138 is nonzero and 8 & 130 is zero, so the drawable is rebuilt but the message
        // button's visibility is left alone.
        if ((dirtyFlags & 138L) != 0L) {
            // A null Boolean unboxes to false, so an unset gender draws the woman background and
            // shows the message button.
            isMaleValue = ViewDataBinding.safeUnbox(isMale);
            if ((dirtyFlags & 130L) != 0L) {
                if (isMaleValue) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if ((dirtyFlags & 138L) != 0L) {
                dirtyFlags |= isMaleValue ? 2048L : 1024L;
            }
            if ((dirtyFlags & 130L) != 0L) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the message button is hidden when
                // isMale is true.
                isMaleGroupVisibility = isMaleValue ? 8 : 0;
            }
            int backgroundRes = isMaleValue ? R.drawable.rect_man_background : R.drawable.rect_woman_background;
            Context context = isMaleValue ? this.avatarImage.getContext() : this.avatarImage.getContext();
            isMaleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundRes);
        }
        if ((dirtyFlags & 139L) != 0L) {
            if ((dirtyFlags & 136L) != 0L) {
                // With a null user the name, description and summary all become null.
                name = user != null ?
                    user.getName() :
                    null;
                description = user != null ?
                    user.getDesc() :
                    null;
                trimmedDescription = description != null ?
                    description.trim() :
                    null;
                if (trimmedDescription != null) {
                    // A null description leaves this false, so the summary is null rather than the
                    // placeholder. Only a blank description, such as three spaces trimmed to an
                    // empty string, selects the placeholder resource.
                    descriptionTrimmedIsEmpty = ((CharSequence) trimmedDescription).length() == 0;
                }
                if ((dirtyFlags & 136L) != 0L) {
                    dirtyFlags |= descriptionTrimmedIsEmpty ? 8192L : 4096L;
                }
            }
            if ((dirtyFlags & 138L) != 0L && user != null) {
                avatar = user.getAvatar();
            }
            if ((dirtyFlags & 137L) != 0L && user != null) {
                // Recomputed when the format or the user changes (mask 137); a null user gives
                // null text.
                resolvedDescription = user.formattedDescription(descriptionFormat);
            }
        }
        String summary = null;
        if ((dirtyFlags & 136L) != 0L) {
            if (descriptionTrimmedIsEmpty) {
                summary = this.summaryText.getResources().getString(R.string.browsing_user_description);
            } else {
                summary = trimmedDescription;
            }
        }
        if ((dirtyFlags & 130L) != 0L) {
            this.messageButton.setVisibility(isMaleGroupVisibility);
        }
        // Listeners are attached only on a full refresh; they forward to whichever callbacks are
        // current when the click happens.
        if ((dirtyFlags & 128L) != 0L) {
            this.messageButton.setOnClickListener(this.mMessageClickCallback);
            this.profileButton.setOnClickListener(this.mProfileClickCallback);
            this.retryLayout.setOnClickListener(this.mRetryClickCallback);
        }
        if ((dirtyFlags & 138L) != 0L) {
            // Avatar and placeholder are passed together; with a null user the avatar is null, but
            // the placeholder is still given.
            ImageBindingsKt.loadImage(this.avatarImage, avatar, isMaleDrawable);
        }
        if ((dirtyFlags & 136L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((dirtyFlags & 137L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, resolvedDescription);
        }
        if ((dirtyFlags & 132L) != 0L) {
            // Only a subtitle change (bit 4) or a full refresh redraws the status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, subtitle);
        }
    }

    @Override
    public void setIsMale(@Nullable Boolean isMale) {
        this.isMale = isMale;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setOnRetryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick) {
        this.onRetryClick = onRetryClick;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setOnProfileClick(@Nullable kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onProfileClick) {
        this.onProfileClick = onProfileClick;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable BrowsedUser user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        Object object;
        kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> viewModel1;
        switch(position) {
            case 3: {
                BrowsedUser user = this.user;
                // A null callback ends the click silently; otherwise the callback receives the
                // current user, which may itself be null.
                viewModel1 = this.onMessageClick;
                boolean result = (viewModel1 != null ? 1 : 0) != 0;
                if (result) {
                    object = viewModel1.invoke(user);
                    break;
                }
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function0<kotlin.Unit> function = this.onRetryClick;
                boolean result = (function != null ? 1 : 0) != 0;
                if (result) {
                    object = function.invoke();
                    break;
                }
                return;
            }
            case 2: {
                viewModel1 = this.onProfileClick;
                BrowsedUser user = this.user;
                boolean result = (viewModel1 != null ? 1 : 0) != 0;
                if (result) {
                    object = viewModel1.invoke(user);
                    break;
                }
                return;
            }
            default:
                return;
        }
        kotlin.Unit unit = (kotlin.Unit) object;
    }
}
