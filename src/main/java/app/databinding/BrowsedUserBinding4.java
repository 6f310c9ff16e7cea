/*
 * Binds one row of a browsed-user list. Five setters (user, name, selected, profile and a click
 * function) each store their value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. The constructor maps six views, creates a PositionClickListener and marks
 * everything dirty, so the first pass fills every view and attaches the listener to the divider. A
 * click goes to onItemClick, which reads the current profile, user and function at that moment
 * rather than values saved by a bind pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.ImageBindingsKt;
import location.holders.CountryHolder;
import app.ui.listeners.PositionClickListener;

public class BrowsedUserBinding4 extends BrowsedUserBinding3 implements PositionClickListener.ClickCallback {

    public final TextView ratingText;
    /**
     * Created once, with source id 1, and attached to the divider only in a pass that has the
     * full-rebind bit 0x20 set.
     */
    public final View.OnClickListener clickListener;

    public BrowsedUserBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views into an array using their layout tags, with no id table,
        // and the private constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private BrowsedUserBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (SquareByWidthImageView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        // Each captured view's tag is cleared, and then setRootTag records this binding on the
        // root view.
        this.frame.setTag(null);
        this.nameView.setTag(null);
        this.photoView.setTag(null);
        this.ratingText = (TextView) bindings[2];
        this.ratingText.setTag(null);
        this.ageView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // This must be assigned before invalidateAll, because the first executeBindings attaches
        // this listener to the divider.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20 instead of OR-ing it in, and every mask tested in
                // executeBindings includes 0x20, so the next pass rewrites every view no matter
                // which bits were set before.
                mDirtyFlags = 0x20L;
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
    public void setUser(BrowsedUser user) {
        this.user = user;
        synchronized(this) {
            // Bit 0x2 matches both the 0x22 mask (name and city) and the 0x26 mask (avatar), so a
            // new user refreshes all three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setProfile(CountryHolder profile) {
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(Function2<Integer, BrowsedUser, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, so this setter changes no view; the function
            // is read only when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and zeroed under one lock, a setter that runs during this
        // pass sets its bit afterwards and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = this.name;
        BrowsedUser user = this.user;
        Boolean selected = this.selected;
        CountryHolder profile = this.profile;
        String userAvatar = null;
        int userCityIdNullViewVISIBLEViewGONE = 0;
        String userName = null;
        String userRating = null;
        boolean userCityIdNotNull = false;
        Drawable profileViewPhotoViewContextGetDrawableSelectedIfRectCornerBackgroundRectManBackgroundRectWomanBackground = null;
        BrowsedUser user1 = null;
        String userCityId = null;
        boolean SelectedBoolean = false;

        // Example: after only setSelected, dirtyFlags is 0x4. 0x4 & 0x26 is nonzero, so the avatar
        // is rebound with the new background. 0x4 & 0x22 is zero, so the user's name and city are
        // not read again.
        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (user != null) {
                    userCityId = user.getCityId();
                    userName = user.getName();
                }

                userCityIdNotNull = (userCityId) != (null);
                if ((dirtyFlags & 0x22L) != 0) {
                    if (userCityIdNotNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // the city line is hidden when the user has no city
                userCityIdNullViewVISIBLEViewGONE = ((userCityIdNotNull) ? (View.VISIBLE) : (View.GONE));
            }

            // The avatar is read outside the 0x22 check, so a change to selection alone still
            // passes the current avatar URL.
            if (user != null) {
                userAvatar = user.getAvatar();
            }

            // safeUnbox turns a null Boolean into false, so an unset selection picks
            // rect_woman_background.
            SelectedBoolean = safeUnbox(selected);
            if ((dirtyFlags & 0x26L) != 0) {
                if (SelectedBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (SelectedBoolean) {
                profileViewPhotoViewContextGetDrawableSelectedIfRectCornerBackgroundRectManBackgroundRectWomanBackground = AppCompatResources.getDrawable(this.photoView.getContext(), R.drawable.rect_man_background);
            }
            else {
                profileViewPhotoViewContextGetDrawableSelectedIfRectCornerBackgroundRectManBackgroundRectWomanBackground = AppCompatResources.getDrawable(this.photoView.getContext(), R.drawable.rect_woman_background);
            }
        }
        // 0x28 means profile or full rebind. The rating comes from profile.binding.user rather
        // than this.user, so setUser on its own does not reformat it.
        long ratingDirty = dirtyFlags & 0x28L;
        // If profile is null while this bit is set, userRating stays null and that null is written
        // to the rating text.
        if (ratingDirty != 0 && profile != null) {
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros. For
            // example, 4.5 gives "4.5", 3.456 gives "3.46", and a missing profile user formats 0
            // as "0".
            DecimalFormat format = new DecimalFormat("##.##");
            user1 = profile.binding.user;
            userRating = format.format(user1 != null ? (Object) Float.valueOf(user1.getRating()) : Integer.valueOf(0));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // nameView's visibility follows the user's cityId, while its text comes from setName.
            this.nameView.setVisibility(userCityIdNullViewVISIBLEViewGONE);
            // ageView receives the user's name.
            TextViewBindingAdapter.setText(this.ageView, userName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ImageBindingsKt.bindAvatar(this.photoView, userAvatar, profileViewPhotoViewContextGetDrawableSelectedIfRectCornerBackgroundRectManBackgroundRectWomanBackground);
        }
        if (ratingDirty != 0) {
            TextViewBindingAdapter.setText(this.ratingText, userRating);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.divider.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean onItemClickJavaLangObjectNull = false;
        Function2<Integer, BrowsedUser, Unit> onItemClick = this.onItemClick;
        boolean profileJavaLangObjectNull = false;
        int profilePosition = 0;
        BrowsedUser user = this.user;
        CountryHolder profile = this.profile;

        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profilePosition = profile.getAdapterPosition();
                onItemClick.invoke(profilePosition, user);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): user
        flag 2 (0x4L): selected
        flag 3 (0x8L): profile
        flag 4 (0x10L): onItemClick
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): selected is false
        flag 7 (0x80L): selected is true
        flag 8 (0x100L): user.cityId == null
        flag 9 (0x200L): user.cityId != null
    flag mapping end*/
}
