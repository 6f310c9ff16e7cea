/*
 * Binds one browsed-user list row. Each setter stores a value in its inherited field, sets that
 * value's bit in mDirtyFlags and requests a rebind. executeBindings then drains the flags and
 * pushes only the affected values into the views. The bits are 0x1 descriptionFormat, 0x2 isMale,
 * 0x4 subtitle, 0x8 user, 0x10 onProfileClick, 0x20 onRetryClick, 0x40 onMessageClick and 0x80
 * full rebind. Clicks reach onItemClick through three PositionClickListener instances, each with a
 * fixed id, and onItemClick invokes whichever lambda field is current at click time. mDirtyFlags
 * is only read or written inside synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.listeners.PositionClickListener;

public class BrowsedUserItemBinding2 extends BrowsedUserBinding implements  PositionClickListener.ClickCallback{

    /**
     * Maps the main_container id to binding slot 9, so mapBindings finds that view by id rather
     * than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 9);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x80, and because
     * 0x80 is part of every mask in executeBindings, the first pass runs every block.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final EmojiTextView mboundView4;
    @NonNull
    public final EmojiTextView mboundView5;
    @NonNull
    public final EmojiTextView mboundView6;
    // listeners
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;

    public BrowsedUserItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root, slot 9 is filled through sViewsWithIds and the rest come
        // from the layout's binding tags; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BrowsedUserItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no Observable is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[7], (FrameLayout) bindings[0],
                (View) bindings[9]);
        // Clears the tags that mapBindings used to locate these views.
        this.profileButton.setTag(null);
        this.messageButton.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EmojiTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EmojiTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EmojiTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 2);
        mCallback13 = new PositionClickListener(this, 1);
        mCallback14 = new PositionClickListener(this, 3);
        // Schedules the first full bind instead of binding inside the constructor.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, so no change is ever reported here.
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lambda-only bit such as 0x10, even though
            // executeBindings has no view to update for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x80 alone is enough to recompute
                // every value and reattach the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // leaves its bit for the next pass rather than having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable isMaleMboundView1AndroidDrawableDrawableRectManBackgroundMboundView1AndroidDrawableDrawableRectWomanBackground = null;
        boolean isMaleSafeUnboxUnbox = false;
        int mboundView7AndroidVisibility = 0;
        // Fields are read into locals once, so every block in this pass sees the same values.
        java.lang.Boolean isMale = this.isMale;
        java.lang.String subtitle = this.subtitle;
        BrowsedUser user = this.user;
        java.lang.String descriptionFormat = this.descriptionFormat;
        boolean userDescTrimJavaLangStringIsEmpty = false;
        java.lang.String userGetName = null;
        java.lang.String userGetAvatar = null;
        java.lang.String userDescTrim = null;
        java.lang.String userFormattedDescriptionDescriptionFormat = null;
        java.lang.String mboundView4MboundView4AndroidStringMboundView4AndroidResourcesGetStringBrowsingUserDescriptionMboundView5AndroidStringUserDescTrimMboundView4UserDescTrim = null;

        // 0x88 is user or full rebind. Example: a desc of "  " trims to "", so isEmpty is true and
        // the browsing_user_description string is shown. A null desc leaves isEmpty false, so the
        // description view is set to null.
        if ((dirtyFlags & 0x88L) != 0) {

                if (user != null) {
                    // read user.name
                    userGetName = user.getName();
                    // read user.desc
                    userDescTrim = user.getDesc();
                }


                if (userDescTrim != null) {
                    // read user.desc.trim()
                    userDescTrim = userDescTrim.trim();
                }
                if (userDescTrim != null) {
                    // read user.desc.trim().isEmpty()
                    userDescTrimJavaLangStringIsEmpty = userDescTrim.isEmpty();
                }
        // The 0x1000 and 0x2000 bits only mark the chosen branch in this local copy; mDirtyFlags
        // is not touched.
        if((dirtyFlags & 0x88L) != 0) {
            if(userDescTrimJavaLangStringIsEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
                // an empty description falls back to the default text
                mboundView4MboundView4AndroidStringMboundView4AndroidResourcesGetStringBrowsingUserDescriptionMboundView5AndroidStringUserDescTrimMboundView4UserDescTrim = (userDescTrimJavaLangStringIsEmpty) ? mboundView6.getResources().getString(R.string.browsing_user_description) : userDescTrim;
        }
        // 0x89 adds descriptionFormat, because the formatted text depends on both it and user.
        if ((dirtyFlags & 0x89L) != 0) {

                if (user != null) {
                    // read user.formattedDescription(descriptionFormat)
                    userFormattedDescriptionDescriptionFormat = user.formattedDescription(descriptionFormat);
                }
        }
        // 0x8a groups isMale with user because loadImage takes both the avatar from user and the
        // drawable chosen by isMale.
        if ((dirtyFlags & 0x8aL) != 0) {

                if (user != null) {
                    // read user.getAvatar()
                    userGetAvatar = user.getAvatar();
                }


                // read isMale.booleanValue()
                isMaleSafeUnboxUnbox = ViewDataBinding.safeUnbox(isMale);
            if((dirtyFlags & 0x82L) != 0) {
                if(isMaleSafeUnboxUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x8aL) != 0) {
                if(isMaleSafeUnboxUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A user-only pass leaves the visibility at 0, but the setVisibility call below sits
            // behind the same 0x82 mask, so that 0 is never applied.
            if((dirtyFlags & 0x82L) != 0) {
                if(isMaleSafeUnboxUnbox) {
                    mboundView7AndroidVisibility = View.GONE;
                }
                else {
                    mboundView7AndroidVisibility = View.VISIBLE;
                }
            }

            // true selects rect_man_background; false or null selects rect_woman_background. The
            // result goes to loadImage below.
            if(isMaleSafeUnboxUnbox) {
                    isMaleMboundView1AndroidDrawableDrawableRectManBackgroundMboundView1AndroidDrawableDrawableRectWomanBackground = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rect_man_background);
                } else {
                    isMaleMboundView1AndroidDrawableDrawableRectManBackgroundMboundView1AndroidDrawableDrawableRectWomanBackground = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rect_woman_background);
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.messageButton.setVisibility(mboundView7AndroidVisibility);
        }
        // Listeners are attached only on a full rebind. They read the lambda fields when clicked,
        // so bits 0x10, 0x20 and 0x40 need no block of their own.
        if ((dirtyFlags & 0x80L) != 0) {

            this.profileButton.setOnClickListener(mCallback15);
            this.messageButton.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            ImageBindingsKt.loadImage(this.mboundView1, userGetAvatar, isMaleMboundView1AndroidDrawableDrawableRectManBackgroundMboundView1AndroidDrawableDrawableRectWomanBackground);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // mboundView6 gets the trimmed or fallback description, while mboundView5 gets the
            // formatted one under 0x89.
            TextViewBindingAdapter.setText(this.mboundView4, userGetName);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView4MboundView4AndroidStringMboundView4AndroidResourcesGetStringBrowsingUserDescriptionMboundView5AndroidStringUserDescTrimMboundView4UserDescTrim);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, userFormattedDescriptionDescriptionFormat);
        }
    }

    @Override
    public final void onItemClick(int viewId, @NonNull View view) {
        // A null lambda makes the click do nothing.
        switch (viewId) {
            case 1: {
                Function0<Unit> onRetryClick = this.onRetryClick;
                boolean onRetryClickJavaLangObjectNull = false;


                onRetryClickJavaLangObjectNull = (onRetryClick) != (null);
                if (onRetryClickJavaLangObjectNull) {


                    onRetryClick.invoke();
                }
                break;
            }
            case 2: {
                Function1<BrowsedUser, Unit> onProfileClick = this.onProfileClick;
                // user is read at click time and passed to the lambda as is, possibly null.
                BrowsedUser user = this.user;
                boolean onProfileClickJavaLangObjectNull = false;


                onProfileClickJavaLangObjectNull = (onProfileClick) != (null);
                if (onProfileClickJavaLangObjectNull) {


                    onProfileClick.invoke(user);
                }
                break;
            }
            case 3: {
                BrowsedUser user = this.user;
                Function1<BrowsedUser, Unit> onMessageClick = this.onMessageClick;
                boolean onMessageClickJavaLangObjectNull = false;


                onMessageClickJavaLangObjectNull = (onMessageClick) != (null);
                if (onMessageClickJavaLangObjectNull) {


                    onMessageClick.invoke(user);
                }
                break;
            }
        }
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify the
     * bindable id, then request a rebind so the next executeBindings picks up the value.
     */
    @Override
    public void setIsMale(@Nullable Boolean isMale) {
        this.isMale = isMale;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    public void setUser(@Nullable BrowsedUser user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Setter for <code>descriptionFormat</code>.
     */

    @Override
    public void setDescriptionFormat(@Nullable String descriptionFormat) {
        this.descriptionFormat = descriptionFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Only 0x40 is set, and no mask in executeBindings tests it alone, so the requested rebind
     * changes no view.
     */
    @Override
    public void setOnMessageClick(@Nullable Function1<BrowsedUser, Unit> function) {
        this.onMessageClick = function;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setOnProfileClick(@Nullable Function1<BrowsedUser, Unit> function) {
        this.onProfileClick = function;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setOnRetryClick(@Nullable Function0<Unit> function) {
        this.onRetryClick = function;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
}
