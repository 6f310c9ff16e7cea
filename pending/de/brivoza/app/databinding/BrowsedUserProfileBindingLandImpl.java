/*
 * Binds a BrowsedUser plus a city, a rating, an isProvider flag and three click callbacks onto a
 * profile layout rooted in a FrameLayout. The layout holds an avatar ImageView, a clickable
 * LinearLayout, four TextViews and two buttons. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and refreshes only the views whose inputs changed. Click adapters are attached on
 * a full invalidation only, and every tap goes through _internalCallbackOnClick, which reads the
 * listener and user current at that moment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements OnClickListener.Listener so the three OnClickListener adapters built in the
 * constructor can call back into _internalCallbackOnClick with source ids 1, 2 and 3.
 */
public class BrowsedUserProfileBindingLandImpl extends BrowsedUserProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One view that has no binding expression gets a fixed slot, 9, in the bindings array. The
        // private constructor passes that slot to the superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296494, 9);
    }

    // views
    private final LinearLayout mboundView2;
    /**
     * Avatar view; executeBindings hands it to ImageBindingAdapterKt.loadImage with the user's
     * avatar and a background drawable picked by isProvider.
     */
    private final ImageView mboundView1;
    /**
     * Shows rating. mboundView4 shows the name, mboundView5 user.formattedDescription(city), and
     * mboundView6 the trimmed description or the browsing_user_description fallback.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback94;
    /**
     * mCallback92 (id 1) goes on mboundView2 and fires rateClickListener, mCallback93 (id 2) goes
     * on btnText, and mCallback94 (id 3) goes on btnGift. These ids must match the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;

    // We first create a constructor for public use
    public BrowsedUserProfileBindingLandImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills a 10-entry array whose indexes must match the casts in
        // the private constructor. A view of another type in a slot fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    // And then in here we call the super with required values

    private BrowsedUserProfileBindingLandImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the root FrameLayout from slot 0, the buttons from slots 8 and
        // 7, and the view from slot 9, in the order its constructor declares them.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (FrameLayout) bindings[0]
                , (View) bindings[9]
        );
        // initialize components
        this.btnGift.setTag(null);
        this.btnText.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // set wrapper tag
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 3);
        mCallback92 = new OnClickListener(this, 1);
        mCallback93 = new OnClickListener(this, 2);
        // Ends construction with a full invalidation, so the first executeBindings pass sets every
        // view and attaches the click adapters.
        invalidateAll();
    }

    /**
     * Sets only the 0x80 bit. Every mask tested in executeBindings contains it, so that one bit
     * refreshes everything and other pending bits would add nothing.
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
     * Maps a variable id to its typed setter: 8 city, 25 giftClickListener, 30 isProvider, 52
     * rateClickListener, 53 rating, 62 textClickListener, 68 user. Any other id returns false,
     * telling the caller this binding has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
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
     * The value is stored before its dirty bit is set, so a bind pass that sees bit 0x1 also sees
     * the new city. notifyPropertyChanged informs registered observers and requestRebind schedules
     * executeBindings. The other setters follow the same order.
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
    /**
     * Bit 0x4 refreshes only mboundView3.
     */
    @Override
    public void setRating(final java.lang.String Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask tested by executeBindings. The new listener still takes effect because
     * _internalCallbackOnClick reads mRateClickListener at tap time. The gift and text listener
     * setters work the same way with bits 0x10 and 0x40.
     */
    @Override
    public void setRateClickListener(final Function0<Unit> RateClickListener) {
        this.mRateClickListener = RateClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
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
     * city text, avatar and its background.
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
     * No observable fields are registered with this binding, so there is no field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next one instead of losing them. Each block tests a mask joining 0x80
     * with its inputs: 0x82 isProvider, 0x84 rating, 0xa0 user, 0xa1 user or city, 0xa2 user or
     * isProvider.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read once into locals so the whole pass works on one consistent set of
        // values.
        final java.lang.String city = mCity;
        final java.lang.Boolean isProvider = mIsProvider;
        final java.lang.String rating = mRating;
        final Function0<Unit> rateClickListener = mRateClickListener;
        final Function1<BrowsedUser, Unit> giftClickListener = mGiftClickListener;
        final BrowsedUser user = mUser;
        final Function1<BrowsedUser, Unit> textClickListener = mTextClickListener;

        // field data
        int isProviderViewGONEViewVISIBLE = 0;
        boolean userDescTrimIsEmpty = false;
        java.lang.String userDescTrimIsEmptyMboundView6AndroidStringBrowsingUserDescriptionUserDescTrim = null;
        java.lang.String userName = null;
        java.lang.String userDescTrim = null;
        java.lang.String userAvatar = null;
        java.lang.String userDesc = null;
        java.lang.String userFormattedDescriptionCity = null;
        Drawable isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground = null;

        // condition result calculations
        if ((dirtyFlags & 0xa2L) != 0) {
            // safeUnbox turns a null isProvider into false. For example, null gives false, so
            // btnGift stays VISIBLE and mboundView1 gets rect_woman_background.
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
            // The background is recomputed whenever user or isProvider changes (mask 0xa2),
            // because loadImage below takes it together with userAvatar.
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
                    // A null description leaves userDescTrimIsEmpty false, so mboundView6 gets
                    // null rather than the fallback. Example: desc "  " trims to "", isEmpty is
                    // true, and the fallback string is shown; desc " Hi " shows "Hi".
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
            userDescTrimIsEmptyMboundView6AndroidStringBrowsingUserDescriptionUserDescTrim = ((userDescTrimIsEmpty) ? (mboundView6.getResources().getString(R.string.browsing_user_description)) : (userDescTrim));
        }
        // Adapters are attached only on a full invalidation. Listener setters don't rewire them,
        // since each adapter looks up the current listener when tapped.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnGift.setOnClickListener(mCallback94);
            this.btnText.setOnClickListener(mCallback93);
            this.mboundView2.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnGift.setVisibility(isProviderViewGONEViewVISIBLE);
        }
        // loadImage gets a null avatar when user is null, together with the drawable chosen above.
        if ((dirtyFlags & 0xa2L) != 0) {

            ImageBindingAdapterKt.loadImage(this.mboundView1, userAvatar, isProviderMboundView1AndroidDrawableRectManBackgroundMboundView1AndroidDrawableRectWomanBackground);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, rating);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, userName);
            TextViewBindingAdapter.setText(this.mboundView6, userDescTrimIsEmptyMboundView6AndroidStringBrowsingUserDescriptionUserDescTrim);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, userFormattedDescriptionCity);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rateClickListener
        final Function0<Unit> rateClickListener = mRateClickListener;
        // giftClickListener
        final Function1<BrowsedUser, Unit> giftClickListener = mGiftClickListener;
        // user
        final BrowsedUser user = mUser;
        // textClickListener
        final Function1<BrowsedUser, Unit> textClickListener = mTextClickListener;
        // rateClickListener != null
        boolean rateClickListenerJavaLangObjectNull = false;
        // giftClickListener != null
        boolean giftClickListenerJavaLangObjectNull = false;
        // textClickListener != null
        boolean textClickListenerJavaLangObjectNull = false;



        // sourceId comes from the tapped adapter. 1 from mboundView2 runs rateClickListener with
        // no argument; 2 from btnText and 3 from btnGift pass the user current at tap time, which
        // may be null. A null listener makes the tap do nothing.
        switch(sourceId) {
            case 3: {
                // giftClickListener != null
                giftClickListenerJavaLangObjectNull = (giftClickListener) != (null);

                if (giftClickListenerJavaLangObjectNull) {
                    giftClickListener.invoke(user);
                }
                break;
            }
            case 1: {
                // rateClickListener != null
                rateClickListenerJavaLangObjectNull = (rateClickListener) != (null);

                if (rateClickListenerJavaLangObjectNull) {
                    rateClickListener.invoke();
                }
                break;
            }
            case 2: {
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
        flag 2 (0x4L): rating
        flag 3 (0x8L): rateClickListener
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
