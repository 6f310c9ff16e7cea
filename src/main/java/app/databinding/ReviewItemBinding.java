/*
 * Binds one review row: the reviewer's name and avatar come from a UserReview, while the avatar
 * background and the like buttons depend on a ReviewViewModel presenter. The presenter's throttler
 * flag drives animator views on the container. The setters and observed changes set bits in
 * dirtyFlags, and executeBindings takes them under the lock and refreshes the views whose masks
 * match. The left and right buttons report clicks through PositionClickListener with positions 1
 * and 2, which onItemClick turns into sendLike calls on the presenter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.state.ObservableFlag;
import androidx.appcompat.content.res.AppCompatResources;
import app.review2.ReviewViewModel;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;

import de.brivoza.app.BR;
import de.brivoza.app.R;
import de.brivoza.app.model.firebase.review.UserReview;
import de.brivoza.app.util.view.image_view.SquareByHeightImageView;

public class ReviewItemBinding extends ReviewBinding implements PositionClickListener.ClickCallback {

    /**
     * Only main_container is located by id alone, at slot 5; the other slots come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final EmojiTextView nameView;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final View.OnClickListener leftClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 5);
    }

    @Nullable
    public final View.OnClickListener rightClickListener;
    /**
     * Bits: 0x1 presenter, 0x2 throttler flag, 0x4 review, 0x8 full rebind. 0x10 and 0x20 are set
     * in executeBindings only on its local copy.
     */
    public long dirtyFlags;

    public ReviewItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, (IncludedLayouts)null, sViewsWithIds));
    }

    private ReviewItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Declares two observed slots: the presenter at 0 and its throttler at 1.
        super(component, view, 2, (FrameLayout) bindings[0], (LinearLayout) bindings[5], (View) bindings[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.nameView = (EmojiTextView) bindings[2];
        this.nameView.setTag(null);
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[4];
        this.rightButton.setTag(null);
        this.avatar.setTag(null);
        setRootTag(view);
        // Positions 1 and 2 tell the shared onItemClick callback which button was tapped.
        this.leftClickListener = new PositionClickListener(this, 1);
        this.rightClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChange((ReviewViewModel) object, fieldId);
            case 1 :
                return onChange((ObservableFlag) object, fieldId);
        }
        return false;
    }

    private boolean onChange(ReviewViewModel presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(ObservableFlag throttler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, @Nullable View targetView) {
        // Position 1 calls sendLike(false) and position 2 calls sendLike(true). With no presenter
        // set the click does nothing, and any other position is ignored.
        switch(position) {
            case 1:
                ReviewViewModel presenter = this.presenter;
                boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.sendLike(false);
                }
                break;
            case 2:
                presenter = this.presenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.sendLike(true);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String reviewAvatar = null;
        Drawable avatarBackground = null;
        boolean presenterIsProvider = false;
        String reviewName = null;
        ObservableFlag presenterThrottler = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flag0 = false;
        ReviewViewModel presenter = this.presenter;
        UserReview review = this.review;
        // 0xf matches any of the four real bits. For example, setReview alone leaves 0x4, which
        // fails 0xb so the throttler is not re-registered, but passes 0xd and 0xc so the avatar
        // and name are refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (presenter != null) {
                    // isProvider is a plain field and is not observed; a change is picked up
                    // only when presenter or review is set again, or on full invalidation.
                    presenterIsProvider = presenter.isProvider;
                }
                flag0 = !presenterIsProvider;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (flag0) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
                // isProvider false picks rect_woman_background and true picks
                // rect_man_background, which is used as the background while the avatar loads.
                avatarBackground = flag0 ? AppCompatResources.getDrawable(avatar.getContext(), R.drawable.rect_woman_background) : AppCompatResources.getDrawable(avatar.getContext(), R.drawable.rect_man_background);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (presenter != null) {
                    presenterThrottler = presenter.throttler;
                }
                // Re-registers slot 1 on the current throttler so its changes set 0x2. With no
                // presenter, null is registered.
                updateRegistration(1, presenterThrottler);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (review != null) {
                reviewAvatar = review.getAvatar();
            }
        }
        // The name depends only on the review and a full rebind (0xc), not on presenter changes.
        if ((dirtyFlags & 0xcL) != 0) {
            if (review != null) {
                reviewName = review.getName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs on presenter changes, throttler changes or a full rebind (0xb).
            AppUtils.bindAnimatorViews(this.container, (ObservableFlag) presenterThrottler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, reviewName);
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Loads the avatar value with the chosen background. reviewAvatar stays null when no
            // review is set.
            ImageBindingsKt.loadImage((SquareByHeightImageView)this.avatar, reviewAvatar, avatarBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding here, so only the local bits decide.
        synchronized (this) {
            if (this.dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask in executeBindings includes, so the next pass
            // refreshes all views.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ReviewViewModel presenter) {
        // Moves observation of slot 0 to the new presenter. setReview below registers nothing, so
        // changes inside a UserReview are not observed.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void setReview(@Nullable UserReview review) {
        this.review = review;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
