/*
 * Binds a BrowsedUser, a city, an isProvider flag and gift and text click callbacks onto a profile
 * layout rooted in a FrameLayout. The layout holds a SquareByWidthImageView avatar, three
 * TextViews and two buttons. These setters store the value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the instance lock and refreshes
 * only the views whose inputs changed. Rating and the rate listener are accepted and stored but
 * drive no view or tap. Taps go through _internalCallbackOnClick, which reads the listener and
 * user current at that moment.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements OnClickListener.Listener so the two adapters built in the constructor can call back
 * into _internalCallbackOnClick with source ids 1 and 2.
 */
public class BrowsedUserProfileBindingLongImpl extends BrowsedUserProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One view with no binding expression gets slot 7 of the bindings array. The private
        // constructor passes that slot to the superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296494, 7);
    }

    // views
    private final SquareByWidthImageView mboundView1;
    /**
     * Shows the user's name. mboundView3 shows user.formattedDescription(city), and mboundView4
     * the trimmed description or the browsing_user_description fallback.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback87;
    /**
     * mCallback87 (id 1) goes on btnText and fires textClickListener; mCallback88 (id 2) goes on
     * btnGift and fires giftClickListener. The ids must match the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback88;

    // We first create a constructor for public use
    public BrowsedUserProfileBindingLongImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills an 8-entry array whose indexes must match the casts in
        // the private constructor; a view of another type fails there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    // And then in here we call the super with required values

    private BrowsedUserProfileBindingLongImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root FrameLayout, slots 6 and 5 are the two buttons, and slot 7 is the
        // plain view, passed in the order the superclass constructor declares.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (FrameLayout) bindings[0]
                , (View) bindings[7]
        );
        // initialize components
        this.btnGift.setTag(null);
        this.btnText.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (SquareByWidthImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // set wrapper tag
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 2);
        // The closing full invalidation makes the first pass set every view and attach both click
        // adapters.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. Every mask tested in executeBindings contains it, so this one bit
     * refreshes all views and makes any other pending bit redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    /**
     * True until executeBindings consumes the bits left by a setter or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Maps a variable id to its typed setter; any other id returns false. Ids 52 and 53 still
     * return true, though their setters here only store the value. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setCity((java.lang.String) variable);
                break;
            case 25:
                setGiftClickListener((Function1<BrowsedUser, Unit>) variable);
                break;
            case 30:
                setIsProvider((java.lang.Boolean) variable);
                break;
            case 52:
                setRateClickListener((Function0<Unit>) variable);
                break;
            case 53:
                setRating((java.lang.String) variable);
                break;
            case 62:
                setTextClickListener((Function1<BrowsedUser, Unit>) variable);
                break;
            case 68:
                setUser((BrowsedUser) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so a pass that sees the bit also sees the new
     * city. notifyPropertyChanged informs registered observers and requestRebind schedules
     * executeBindings. The other rebinding setters follow this order.
     */
    @Override
    public void setCity(final java.lang.String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives btnGift's visibility and the avatar background.
     */
    @Override
    public void setIsProvider(final java.lang.Boolean IsProvider) {
        this.mIsProvider = IsProvider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    // This layout does not show the rating, so no rebind is requested
    @Override
    public void setRating(final java.lang.String Rating) {
        this.mRating = Rating;
    }
    // This layout has no rate button, so no rebind is requested
    @Override
    public void setRateClickListener(final Function0<Unit> RateClickListener) {
        this.mRateClickListener = RateClickListener;
    }
    /**
     * Bit 0x10 is in no mask tested by executeBindings; the listener takes effect because
     * _internalCallbackOnClick reads it at tap time. setTextClickListener works the same way with
     * bit 0x40.
     */
    @Override
    public void setGiftClickListener(final Function1<BrowsedUser, Unit> GiftClickListener) {
        this.mGiftClickListener = GiftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0xa0, 0xa1 and 0xa2, so a new user refreshes the name, description,
     * city text, avatar and background.
     */
    @Override
    public void setUser(final BrowsedUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setTextClickListener(final Function1<BrowsedUser, Unit> TextClickListener) {
        this.mTextClickListener = TextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter running during this pass leaves
     * bits for the next one instead of losing them. Masks join 0x80 with inputs: 0x82 isProvider,
     * 0xa0 user, 0xa1 user or city, 0xa2 user or isProvider.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read once into locals so one pass uses a consistent set of values; rating and
        // the rate listener are not read.
        final java.lang.String city = mCity;
        final java.lang.Boolean isProvider = mIsProvider;
        final Function1<BrowsedUser, Unit> giftClickListener = mGiftClickListener;
        final BrowsedUser user = mUser;
        final Function1<BrowsedUser, Unit> textClickListener = mTextClickListener;

        // field data
        int isProviderViewGONEViewVISIBLE = 0;
        boolean userDescTrimIsEmpty = false;
        java.lang.String userDescTrimIsEmptyMboundView4AndroidStringBrowsingUserDescriptionUserDescTrim = null;
        java.lang.String userName = null;
        java.lang.String userDescTrim = null;
        java.lang.String userAvatar = null;
        java.lang.String userDesc = null;
        java.lang.String userFormattedDescriptionCity = null;
        Drawable isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground = null;

        // condition result calculations
        if ((dirtyFlags & 0xa2L) != 0) {
            // safeUnbox turns a null isProvider into false. For example, null gives false, so
            // btnGift is VISIBLE and mboundView1 gets rect_woman_background.
            boolean isProviderJavaLangBooleanFalseIsProviderBoolean = DynamicUtil.safeUnbox(isProvider);
            if ((dirtyFlags & 0x82L) != 0) {
                if(isProviderJavaLangBooleanFalseIsProviderBoolean) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if(isProviderJavaLangBooleanFalseIsProviderBoolean) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // condition result processing
            if ((dirtyFlags & 0x82L) != 0) {
                // A provider gets no gift button: true maps to GONE and false to VISIBLE.
                isProviderViewGONEViewVISIBLE = ((isProviderJavaLangBooleanFalseIsProviderBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The background is recomputed on a user or isProvider change (mask 0xa2), because
            // loadImage takes it together with userAvatar.
            if (isProviderJavaLangBooleanFalseIsProviderBoolean) {
                isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground = getDrawableFromResource(mboundView1, R.drawable.rect_man_background);
            } else {
                isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground = getDrawableFromResource(mboundView1, R.drawable.rect_woman_background);
            }
        }
        // Every user-derived value stays null when user is null.
        if ((dirtyFlags & 0xa3L) != 0) {

            if ((dirtyFlags & 0xa0L) != 0) {
                // read user != null ? user.name : null
                userName = ((user != null) ? user.getName() : null);
                // read user != null ? user.desc : null
                userDesc = ((user != null) ? user.getDesc() : null);


                // read (user != null ? user.desc : null).trim()
                userDescTrim = (userDesc != null) ? userDesc.trim() : null;

                // read (user != null ? user.desc : null).trim().isEmpty()
                if (userDescTrim != null) {
                    // A null description leaves userDescTrimIsEmpty false, so mboundView4 shows
                    // null rather than the fallback. Example: desc "  " trims to "", isEmpty is
                    // true, and the fallback is shown; desc " Hi " shows "Hi".
                    userDescTrimIsEmpty = userDescTrim.isEmpty();
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if(userDescTrimIsEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // Recomputed on bit 0x1 or 0x20 because the text depends on both city and user; with a
            // null user it stays null whatever the city.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read user != null ? user.formattedDescription(city) : null
                    userFormattedDescriptionCity = ((user != null) ? user.formattedDescription(city) : null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read user != null ? user.avatar : null
                    userAvatar = ((user != null) ? user.getAvatar() : null);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // read (user != null ? user.desc : null).trim().isEmpty() ? @string/browsing_user_description : (user != null ? user.desc : null).trim()
            userDescTrimIsEmptyMboundView4AndroidStringBrowsingUserDescriptionUserDescTrim = ((userDescTrimIsEmpty) ? (mboundView4.getResources().getString(R.string.browsing_user_description)) : (userDescTrim));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnGift.setVisibility(isProviderViewGONEViewVISIBLE);
        }
        // Adapters are attached only on a full invalidation; they look up the current listener on
        // each tap, so listener setters need no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnGift.setOnClickListener(mCallback88);
            this.btnText.setOnClickListener(mCallback87);
        }
        // loadImage gets a null avatar when user is null, together with the drawable chosen above.
        if ((dirtyFlags & 0xa2L) != 0) {

            ImageBindingAdapterKt.loadImage(this.mboundView1, userAvatar, isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userName);
            TextViewBindingAdapter.setText(this.mboundView4, userDescTrimIsEmptyMboundView4AndroidStringBrowsingUserDescriptionUserDescTrim);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, userFormattedDescriptionCity);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // giftClickListener
        final Function1<BrowsedUser, Unit> giftClickListener = mGiftClickListener;
        // user
        final BrowsedUser user = mUser;
        // textClickListener
        final Function1<BrowsedUser, Unit> textClickListener = mTextClickListener;
        // giftClickListener != null
        boolean giftClickListenerJavaLangObjectNull = false;
        // textClickListener != null
        boolean textClickListenerJavaLangObjectNull = false;



        // sourceId comes from the tapped adapter: 1 from btnText runs textClickListener and 2 from
        // btnGift runs giftClickListener. Both pass the user current at tap time, which may be
        // null. A null listener makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                // giftClickListener != null
                giftClickListenerJavaLangObjectNull = (giftClickListener) != (null);

                if (giftClickListenerJavaLangObjectNull) {
                    giftClickListener.invoke(user);
                }
                break;
            }
            case 1: {
                // textClickListener != null
                textClickListenerJavaLangObjectNull = (textClickListener) != (null);

                if (textClickListenerJavaLangObjectNull) {
                    textClickListener.invoke(user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): isProvider
        flag 4 (0x10L): giftClickListener
        flag 5 (0x20L): user
        flag 6 (0x40L): textClickListener
        flag 7 (0x80L): null
        flag 8 (0x100L): userDesc.trim().isEmpty()
        flag 9 (0x200L): userDesc.trim().isEmpty()
        flag 10 (0x400L): isProvider
        flag 11 (0x800L): isProvider
        flag 12 (0x1000L): isProvider
        flag 13 (0x2000L): isProvider
    flag mapping end*/
}
