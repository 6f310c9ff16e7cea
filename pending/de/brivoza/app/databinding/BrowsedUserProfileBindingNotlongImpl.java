/*
 * Binds a profile card for a browsed user. Each setter stores a city, rating, provider flag, user
 * or one of three click callbacks, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. The provider flag picks the gift button's visibility and the avatar placeholder, and the
 * user supplies the name, description, avatar and a city-formatted text. Clicks on the profile
 * container, text button and gift button reach _internalCallbackOnClick through three
 * OnClickListener wrappers, which look up the current callback at the moment of the click.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

import de.brivoza.app.R;

/**
 * Implements OnClickListener.Listener so the three click wrappers can route back here with their
 * source ids 1 to 3.
 */
public class BrowsedUserProfileBindingNotlongImpl extends BrowsedUserProfileBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only providerInfoLayout is looked up by id. It lands in slot 9 of the array that mapBindings
     * fills, and the constructor passes it to the superclass as a plain View.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.providerInfoLayout, 9);
    }
    // views
    private final android.widget.ImageView avatarView;
    private final android.widget.LinearLayout profileContainer;
    private final android.widget.TextView ratingView;
    private final android.widget.TextView nameView;
    private final android.widget.TextView cityView;
    private final android.widget.TextView descriptionView;
    /**
     * These click wrappers are built once in the constructor with source ids 1, 2 and 3. They are
     * attached to their views only on a full rebind (bit 0x80).
     */
    private final android.view.View.OnClickListener rateCallback;
    private final android.view.View.OnClickListener textCallback;
    private final android.view.View.OnClickListener giftCallback;

    public BrowsedUserProfileBindingNotlongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 10-slot array, indices 0 to 9, holding every view this binding
        // touches, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BrowsedUserProfileBindingNotlongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the gift and text buttons (slots 8 and 7), the root FrameLayout
        // (slot 0) and the provider info view (slot 9). The 0 is the count of observed fields,
        // since this binding observes none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[9]
            );
        // Clears each mapped view's tag once its reference is held; setRootTag then marks the root
        // with this binding.
        this.btnGift.setTag(null);
        this.btnText.setTag(null);
        this.container.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.profileContainer = (android.widget.LinearLayout) bindings[2];
        this.profileContainer.setTag(null);
        this.ratingView = (android.widget.TextView) bindings[3];
        this.ratingView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.cityView = (android.widget.TextView) bindings[5];
        this.cityView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[6];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        rateCallback = new OnClickListener(this, 1);
        textCallback = new OnClickListener(this, 2);
        giftCallback = new OnClickListener(this, 3);
        // Starts with every input treated as changed, so the first executeBindings fills all views
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit that every mask in executeBindings includes, so this
                // one bit refreshes all views. Overwriting any pending bits loses nothing, because
                // 0x80 already covers them.
                mDirtyFlags = 0x80L;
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

    /**
     * Dispatches a variable id to its typed setter and returns true. An unknown id returns false,
     * and a value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch (variableId)         {
            case 8 :
                setCity((String) variable);
                return true;
            case 30 :
                setIsProvider((Boolean) variable);
                return true;
            case 53 :
                setRating((String) variable);
                return true;
            case 52 :
                setRateClickListener((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
                return true;
            case 25 :
                setGiftClickListener((kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit>) variable);
                return true;
            case 68 :
                setUser((de.brivoza.app.model.api.browsed.BrowsedUser) variable);
                return true;
            case 62 :
                setTextClickListener((kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit>) variable);
                return true;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value and sets its own dirty bit, from city 0x1 through
     * textClickListener 0x40. It then notifies observers under the same id that setVariable uses
     * and schedules a rebind.
     */
    public void setCity(String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsProvider(Boolean IsProvider) {
        this.mIsProvider = IsProvider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setRating(String Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests the listener bits 0x8, 0x10 and 0x40. A new callback still
     * takes effect, because _internalCallbackOnClick reads the field when the click happens.
     */
    public void setRateClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> RateClickListener) {
        this.mRateClickListener = RateClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setGiftClickListener(kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> GiftClickListener) {
        this.mGiftClickListener = GiftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setUser(de.brivoza.app.model.api.browsed.BrowsedUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setTextClickListener(kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser, kotlin.Unit> TextClickListener) {
        this.mTextClickListener = TextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to mark dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidDatabindingViewsBrowseProfileFragmentGetAvatarPlaceholderIsProviderType = null;
        int btnGiftAndroidViewGONEBtnGiftAndroidViewVISIBLEIsProvider = 0;
        boolean mUserDescTrimIsEmpty = false;
        java.lang.String cityMUserFormattedDescriptionMCity = null;
        java.lang.String cityMUserAvatar = null;
        java.lang.String mUserName = null;
        java.lang.String UserDescDescriptionViewResourcesGetStringRStringUserDescTrimUserDescTrimIsEmpty = null;
        de.brivoza.app.model.api.browsed.BrowsedUser mUser = this.mUser;
        java.lang.String mUserDescTrim = null;
        boolean isProvider = false;
        java.lang.String city = mCity;
        java.lang.String mRating = this.mRating;
        java.lang.String mUserDesc = null;
        java.lang.Boolean mIsProvider = this.mIsProvider;

        // 0xa2 covers isProvider (0x2), user (0x20) and the full rebind (0x80). The provider flag
        // is read here because the avatar load needs both it and the user's avatar value.
        if ((dirtyFlags & 0xa2L) != 0) {
            // read isProvider
            isProvider = androidx.databinding.DynamicUtil.safeUnbox(mIsProvider);
            if((dirtyFlags & 0x82L) != 0) {
                if(isProvider) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(isProvider) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // Visibility is recomputed only when isProvider or a full rebind is dirty (0x82), so a
            // user change alone leaves it untouched. For example, isProvider true gives View.GONE,
            // while false or null gives View.VISIBLE, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x82L) != 0) {
                // read isProvider ? View.GONE : View.VISIBLE
                btnGiftAndroidViewGONEBtnGiftAndroidViewVISIBLEIsProvider = ((!isProvider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // read isProvider ? @drawable/rect_man_background : @drawable/rect_woman_background
            androidDatabindingViewsBrowseProfileFragmentGetAvatarPlaceholderIsProviderType = isProvider ? getDrawableFromResource(avatarView, R.drawable.rect_man_background) : getDrawableFromResource(avatarView, R.drawable.rect_woman_background);
        }

        // 0xa3 is entered for city (0x1), isProvider (0x2), user (0x20) or a full rebind. The
        // inner masks then choose which user-derived values to read.
        if ((dirtyFlags & 0xa3L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {

                // A null user leaves the name and description null. The name view is then cleared,
                // and because isEmpty stays false, the description view is cleared too instead of
                // showing the fallback string.
                if (mUser != null) {
                    // read user.name
                    mUserName = mUser.getName();
                    // read user.desc
                    mUserDesc = mUser.getDesc();
                }


                // Trimming first makes a description of only spaces count as empty. For example, "
                // " trims to "" and shows the browsing_user_description resource, while " Hi "
                // shows "Hi".
                if (mUserDesc != null) {
                    // read user.desc.trim()
                    mUserDescTrim = mUserDesc.trim();
                }
                if (mUserDescTrim != null) {
                    // read user.desc.trim().isEmpty()
                    mUserDescTrimIsEmpty = mUserDescTrim.isEmpty();
                }
            if((dirtyFlags & 0xa0L) != 0) {
                if(mUserDescTrimIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
                // The formatted text depends on both the user and the city, hence 0xa1. A setCity
                // call alone (dirty 0x1) skips the name and description reads but still refreshes
                // the city view.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (mUser != null) {
                        // read user.formattedDescription(city)
                        cityMUserFormattedDescriptionMCity = mUser.formattedDescription(city);
                    }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (mUser != null) {
                        // read user.avatar
                        cityMUserAvatar = mUser.getAvatar();
                    }
                }

            // batch finished
            if ((dirtyFlags & 0xa0L) != 0) {

                UserDescDescriptionViewResourcesGetStringRStringUserDescTrimUserDescTrimIsEmpty = mUserDescTrimIsEmpty ? (java.lang.String) descriptionView.getResources().getString(R.string.browsing_user_description) : (java.lang.String) mUserDescTrim;
            }
        }// batch finished

        // Listeners are attached only on a full rebind. After that the wrappers stay in place and
        // look up the current callbacks on each click.
        if ((dirtyFlags & 0x80L) != 0) {

            btnGift.setOnClickListener(giftCallback);
            btnText.setOnClickListener(textCallback);
            profileContainer.setOnClickListener(rateCallback);
        }

            if ((dirtyFlags & 0x82L) != 0) {

                btnGift.setVisibility(btnGiftAndroidViewGONEBtnGiftAndroidViewVISIBLEIsProvider);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                // loadImage receives the avatar string, which is null when no user is set,
                // together with the placeholder chosen from isProvider.
                de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage(this.avatarView, cityMUserAvatar, androidDatabindingViewsBrowseProfileFragmentGetAvatarPlaceholderIsProviderType);
            }
        if ((dirtyFlags & 0x84L) != 0) {

            // Rating is its own input (0x4) and is shown as given, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, mRating);
        }
            if ((dirtyFlags & 0xa0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mUserName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, UserDescDescriptionViewResourcesGetStringRStringUserDescTrimUserDescTrimIsEmpty);
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, cityMUserFormattedDescriptionMCity);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id each wrapper was built with: 1 for the profile container, 2 for
        // the text button and 3 for the gift button.
        switch(sourceId) {
            case 1: {
                // rateClickListener != null
                boolean rateClickListenerJavaLangObjectNull = false;
                // rateClickListener
                kotlin.jvm.functions.Function0<kotlin.Unit> rateClickListener = mRateClickListener;



                // A null callback makes the click do nothing.
                rateClickListenerJavaLangObjectNull = (rateClickListener) != (null);
                if (rateClickListenerJavaLangObjectNull) {


                    rateClickListener.invoke();
                }
                break;
            }
            case 2: {
                // user
                de.brivoza.app.model.api.browsed.BrowsedUser user = mUser;
                // textClickListener != null
                boolean textClickListenerJavaLangObjectNull = false;
                // textClickListener
                kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser,kotlin.Unit> textClickListener = mTextClickListener;



                textClickListenerJavaLangObjectNull = (textClickListener) != (null);
                if (textClickListenerJavaLangObjectNull) {




                    // The user read at click time is passed on as is, so it may be null.
                    textClickListener.invoke(user);
                }
                break;
            }
            case 3: {
                // user
                de.brivoza.app.model.api.browsed.BrowsedUser user = mUser;
                // giftClickListener != null
                boolean giftClickListenerJavaLangObjectNull = false;
                // giftClickListener
                kotlin.jvm.functions.Function1<de.brivoza.app.model.api.browsed.BrowsedUser,kotlin.Unit> giftClickListener = mGiftClickListener;



                giftClickListenerJavaLangObjectNull = (giftClickListener) != (null);
                if (giftClickListenerJavaLangObjectNull) {




                    giftClickListener.invoke(user);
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
        flag 8 (0x100L): user.desc.trim().isEmpty() ? @string/browsing_user_description : user.desc.trim()
        flag 9 (0x200L): user.desc.trim().isEmpty() ? @string/browsing_user_description : user.desc.trim()
        flag 10 (0x400L): isProvider ? View.GONE : View.VISIBLE
        flag 11 (0x800L): isProvider ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): isProvider ? @drawable/rect_man_background : @drawable/rect_woman_background
        flag 13 (0x2000L): isProvider ? @drawable/rect_man_background : @drawable/rect_woman_background
    flag mapping end*/
}
