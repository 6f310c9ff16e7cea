/*
 * Binds one browsed-user list row. Setters store a value and set its dirty bit. executeBindings
 * later copies and clears those bits under the object lock, then updates only the views whose
 * inputs changed. The user drives the name, detail text, description and avatar; isMale picks the
 * avatar background and shows or hides the message button; subtitle and descriptionFormat each
 * feed one text view. Three click listeners are created once in the constructor and route back
 * through onItemClick, which reads the callback fields at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BrowsedUserItemBinding3 extends BrowsedUserBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the main_container view id to slot 9 of the bindings array so mapBindings can find that
     * view; it becomes the last view argument passed to the superclass.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.main_container, 9);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with only
     * the full-refresh bit 0x80.
     */
    public long mDirtyFlags = -1L;
    public final SquareByWidthImageView avatarImage;
    public final EmojiTextView nameText;
    public final EmojiTextView descriptionText;
    /**
     * Row area at slot 4; its click listener fires the retry callback.
     */
    public final LinearLayout mboundView4;
    public final TextView subtitleText;
    public final TextView detailText;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public BrowsedUserItemBinding3(DataBindingComponent bindingComponent, View root) {
        // A slot count of 10 covers indices 0 through 9, and 9 is the highest, the main_container
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private BrowsedUserItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[8], (Button) bindings[7], (FrameLayout) bindings[0], (View) bindings[9]
        );
        // Clears the tags that mapBindings used to locate the views; the root then carries this
        // binding under R.id.dataBinding.
        this.messageButton.setTag(null);
        this.profileButton.setTag(null);
        this.container.setTag(null);
        this.avatarImage = (SquareByWidthImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (EmojiTextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (EmojiTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers are source ids passed back to onItemClick: 3 is the message button, 2 the
        // profile button and 1 the row area, matching the listener assignments in executeBindings.
        this.mCallback1 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        // Forces a first full bind even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits give way to the single bit that
            // every mask in executeBindings includes.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the stored field is checked; the branch bits that executeBindings sets on its
            // local copy never reach it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is registered through updateRegistration, so this never marks anything
        // dirty.
        return false;
    }

    @Override
    public void setDescriptionFormat(String DescriptionFormat) {
        // Every setter follows the same order: store the value, set its own bit under the lock,
        // notify its bindable id, then schedule a rebind. The bit limits which views the next
        // executeBindings touches.
        this.descriptionFormat = DescriptionFormat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIsMale(Boolean IsMale) {
        this.isMale = IsMale;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setUser(BrowsedUser User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setOnProfileClick(Function1<BrowsedUser, Unit> OnProfileClick) {
        // The three callback bits (0x10, 0x20, 0x40) fall in none of executeBindings' masks, so
        // they only schedule a rebind. The callbacks themselves are read by onItemClick when a
        // click happens.
        this.onProfileClick = OnProfileClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setOnMessageClick(Function1<BrowsedUser, Unit> OnMessageClick) {
        this.onMessageClick = OnMessageClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setOnRetryClick(Function0<Unit> OnRetryClick) {
        this.onRetryClick = OnRetryClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source id comes from the PositionClickListener that fired. Each case copies the
        // fields into locals, so a concurrent setter cannot null one between the check and the
        // call.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                BrowsedUser user = this.user;
                Function1<BrowsedUser, Unit> onMessageClick = this.onMessageClick;
                boolean onMessageClickJavaLangObjectNull = false;

                onMessageClickJavaLangObjectNull = (onMessageClick) != (null);
                if (onMessageClickJavaLangObjectNull) {
                    // The user may be null here; it is passed through unchanged.
                    onMessageClick.invoke(user);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean onRetryClickJavaLangObjectNull = false;
                Function0<Unit> onRetryClick = this.onRetryClick;

                onRetryClickJavaLangObjectNull = (onRetryClick) != (null);
                if (onRetryClickJavaLangObjectNull) {
                    onRetryClick.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean onProfileClickJavaLangObjectNull = false;
                Function1<BrowsedUser, Unit> onProfileClick = this.onProfileClick;
                BrowsedUser user = this.user;

                onProfileClickJavaLangObjectNull = (onProfileClick) != (null);
                if (onProfileClickJavaLangObjectNull) {
                    onProfileClick.invoke(user);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a setter that runs during this
        // pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String descriptionFormat = this.descriptionFormat;
        final Boolean isMale = this.isMale;
        final String subtitle = this.subtitle;
        final BrowsedUser user = this.user;
        // read description.trim().isEmpty()
        boolean descriptionTrimIsEmpty = false;
        // read isMale ? View.GONE : View.VISIBLE
        int isMaleViewGONEViewVISIBLE = 0;
        // read isMale ? @drawable/rect_man_background : @drawable/rect_woman_background
        Drawable isMaleDrawableRectManBackgroundDrawableRectWomanBackground = null;
        // read user.name
        String UserGetName = null;
        // read description != null ? description.trim() : null
        String descriptionTrim = null;
        // read user.avatar
        String UserGetAvatar = null;
        // read user.formattedDescription(descriptionFormat)
        String descriptionFormatUserFormattedDescription = null;
        // read description.trim().isEmpty() ? detailText.getResources().getString(R.string.browsing_user_description) : description.trim()
        String descriptionTrimIsEmptyDetailTextGetResourcesGetStringRStringBrowsingUserDescriptionDescription = null;

        // Mask 0x8a covers full refresh, user or isMale, because the avatar load needs both the
        // URL from user and the drawable chosen by isMale. Example: after only setIsMale, flags
        // are 0x2. This block, the visibility step (0x82) and the avatar reload run; the text
        // steps (0x88, 0x89, 0x84) are skipped.
        if ((dirtyFlags & 0x8aL) != 0) {
            // read isMale == null ? false : isMale
            boolean isMaleGetValue = ViewDataBinding.safeUnbox(isMale);
            if ((dirtyFlags & 0x82L) != 0) {
                if (isMaleGetValue) {
                    // These higher bits go only into the local copy and are discarded when the
                    // method returns.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (isMaleGetValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                isMaleViewGONEViewVISIBLE = isMaleGetValue ? View.GONE : View.VISIBLE;
            }
            // The drawable is resolved through the avatar view's context on every pass through
            // this block.
            isMaleDrawableRectManBackgroundDrawableRectWomanBackground = AppCompatResources.getDrawable(avatarImage.getContext(),
                    isMaleGetValue ? R.drawable.rect_man_background : R.drawable.rect_woman_background);
        }
        // Mask 0x8b adds descriptionFormat to the 0x8a set, because the formatted description
        // needs both user and format.
        if ((dirtyFlags & 0x8bL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                // read user.desc
                String UserDesc = null;
                if (user != null) {
                    UserGetName = user.getName();
                    UserDesc = user.getDesc();
                }
                // A null user or null desc leaves descriptionTrim null and descriptionTrimIsEmpty
                // false, so the detail text is set to null rather than the fallback. Only a desc
                // that is empty after trimming selects the browsing_user_description resource.
                if (UserDesc != null) {
                    descriptionTrim = UserDesc.trim();
                }
                if (descriptionTrim != null) {
                    descriptionTrimIsEmpty = descriptionTrim.isEmpty();
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (descriptionTrimIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // This also runs on an isMale-only change, so the URL is read again to pair with the
            // new drawable.
            if ((dirtyFlags & 0x8aL) != 0 && user != null) {
                UserGetAvatar = user.getAvatar();
            }
            if ((dirtyFlags & 0x89L) != 0 && user != null) {
                descriptionFormatUserFormattedDescription = user.formattedDescription(descriptionFormat);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Example: desc " Hi " trims to "Hi", which is shown; desc "   " trims to empty, so
            // the resource string is shown instead.
            descriptionTrimIsEmptyDetailTextGetResourcesGetStringRStringBrowsingUserDescriptionDescription = ((descriptionTrimIsEmpty) ? (detailText.getResources().getString(R.string.browsing_user_description)) : (descriptionTrim));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.messageButton.setVisibility(isMaleViewGONEViewVISIBLE);
        }
        // Listeners are attached only on the full-refresh pass. They do not need reattaching,
        // because they read the current callbacks when clicked.
        if ((dirtyFlags & 0x80L) != 0) {
            this.messageButton.setOnClickListener(mCallback1);
            this.profileButton.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Receives a null URL when user is null; the background drawable is passed in either
            // case.
            ImageBindingsKt.loadLargeImageRound(this.avatarImage, UserGetAvatar, isMaleDrawableRectManBackgroundDrawableRectWomanBackground);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, UserGetName);
            TextViewBindingAdapter.setText(this.detailText, descriptionTrimIsEmptyDetailTextGetResourcesGetStringRStringBrowsingUserDescriptionDescription);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionFormatUserFormattedDescription);
        }
        // The subtitle is bound unchanged, null included; only its own bit or a full refresh
        // reaches this step.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): descriptionFormat
        flag 1 (0x2L): isMale
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): user
        flag 4 (0x10L): onProfileClick
        flag 5 (0x20L): onRetryClick
        flag 6 (0x40L): onMessageClick
        flag 7 (0x80L): null
        flag 8 (0x100L): isMale ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isMale ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isMale ? @drawable/rect_man_background : @drawable/rect_woman_background
        flag 11 (0x800L): isMale ? @drawable/rect_man_background : @drawable/rect_woman_background
        flag 12 (0x1000L): description.trim().isEmpty() ? browsing_user_description : description.trim()
        flag 13 (0x2000L): description.trim().isEmpty() ? browsing_user_description : description.trim()
    flag mapping end*/
}
