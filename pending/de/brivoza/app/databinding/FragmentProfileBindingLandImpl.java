/*
 * Connects a profile view model to a layout of text views, clickable tiles, an avatar image and a
 * progress container, and forwards the layout's clicks back to that model. Shared state is one
 * long bitmask, mDirtyFlags: setModel, invalidateAll and the observable change callbacks each set
 * bits, and executeBindings takes and clears the mask, reads only the model parts whose bits are
 * set, and writes them into the views. Each observable it reads is registered under a local field
 * id from 0 to 8, and that is the id onFieldChange later receives to choose the matching bit.
 * Eight OnClickListener objects carry source ids 1 to 8, and _internalCallbackOnClick turns each
 * id into one call on the current model.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import de.brivoza.app.R;

public class FragmentProfileBindingLandImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView14;
    /**
     * Each mboundViewN holds bindings[N] from mapBindings; entries 0 and 1 go to the base
     * constructor, so this class keeps entries 2 through 14 in these fields.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    private final android.widget.FrameLayout mboundView9;
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.FrameLayout mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.Button mboundView13;
    // listener fields
    private final android.view.View.OnClickListener mCallback17; // 3  -> claim coins
    private final android.view.View.OnClickListener mCallback18; // 4  -> buy coins
    private final android.view.View.OnClickListener mCallback19; // 5  -> statistics
    private final android.view.View.OnClickListener mCallback20; // 6  -> invite
    private final android.view.View.OnClickListener mCallback21; // 7  -> settings
    private final android.view.View.OnClickListener mCallback22; // 8  -> facebook group
    private final android.view.View.OnClickListener mCallback15; // 1  -> rating help
    private final android.view.View.OnClickListener mCallback16; // 2  -> balance help
    /**
     * Bit map: 0x1 rating, 0x2 city, 0x4 avatar, 0x8 isProvider, 0x10 model, 0x20 mode, 0x40 name,
     * 0x80 balance, 0x100 facebookLikes, and 0x200 full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings is true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingLandImpl(
        final androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // The number 15 sizes the bindings array, matching the highest index read, bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingLandImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings) {
        // The 9 matches the nine local field ids, 0 to 8, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, view, 9
            , (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
        );
        // views
        this.container.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The tags are cleared only after every view has been pulled out of the bindings array.
        setRootTag(view);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 7);
        mCallback20 = new OnClickListener(this, 6);
        mCallback22 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 4);
        // This marks the 0x200 bit, which is the only condition under which executeBindings
        // attaches the click listeners, so the first binding pass must run before any click
        // reaches the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is overwritten rather than ORed. That is enough because 0x200 is part of
            // every mask tested in executeBindings, so this single bit refreshes every view and
            // reattaches every listener.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 37 leaves the binding unchanged and returns false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.main.profile.ProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(de.brivoza.app.ui.main.profile.ProfileViewModel Model) {
        // Registering under local id 4 makes property notifications from the model itself arrive
        // in onChangeModel; a previous model is replaced in that slot.
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is part of every model-dependent mask in executeBindings. Swapping the
            // model therefore re-reads every field and re-registers each nested observable against
            // the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the matching updateRegistration call, so for
        // example id 0 is the rating field registered in executeBindings. Unknown ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsProvider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModel((de.brivoza.app.ui.main.profile.ProfileViewModel) object, fieldId);
            case 5 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 6 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelFacebookLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelRating(androidx.databinding.ObservableField<java.lang.String> ModelRating, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks rating dirty; any other id returns false, so the caller sees no
            // change and requests no rebind. The same holds for every onChange method below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelCity(androidx.databinding.ObservableField<java.lang.String> ModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelAvatar(androidx.databinding.ObservableField<java.lang.String> ModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelIsProvider(androidx.databinding.ObservableBoolean ModelIsProvider, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // isProvider has its own bit because it drives three things: tile visibility,
                    // the avatar placeholder drawable, and, together with avatar, the image load.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(de.brivoza.app.ui.main.profile.ProfileViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts here, so notifications for specific properties of the model
            // are ignored. Nested fields such as name change through their own registrations
            // instead.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode ModelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelBalance(androidx.databinding.ObservableField<java.lang.String> ModelBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelFacebookLikes(androidx.databinding.ObservableField<java.lang.String> ModelFacebookLikes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBalanceString = null;
        int modelIsProviderViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelRating = null;
        androidx.databinding.ObservableField<java.lang.String> modelCity = null;
        java.lang.String modelAvatarString = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvatar = null;
        boolean modelIsProviderNot = false;
        androidx.databinding.ObservableBoolean modelIsProvider = null;
        boolean modelIsProviderGet = false;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;
        java.lang.String modelCityString = null;
        int modelIsProviderNotViewGONEViewVISIBLE = 0;
        java.lang.String modelFacebookLikesString = null;
        android.graphics.drawable.Drawable modelIsProviderViewCWomanBackgroundCMan = null;
        java.lang.String modelNameString = null;
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelRatingString = null;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;
        de.brivoza.app.util.drawable.SharingDrawable modelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> modelFacebookLikes = null;

        // 0x3ff covers all ten dirty bits; if none is set, the read phase is skipped entirely.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Every read mask combines the field's own bit with 0x10 and 0x200. For example, 0x211
            // is rating plus model plus invalidate, so a change to rating alone (0x1) passes this
            // test, while the city test at 0x212 gives 0x1 & 0x212 = 0 and is skipped.
            if ((dirtyFlags & 0x211L) != 0) {
                    // read model.rating
                    modelRating = model != null ? model.getRating() : null;
                    // The registration is renewed on every read, so a model that returns a
                    // different ObservableField instance is tracked from then on. With a null
                    // model the slot is registered with null.
                    updateRegistration(0, modelRating);


                    if (modelRating != null) {
                        // read model.rating.get()
                        modelRatingString = modelRating.get();
                    }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                    // read model.city
                    modelCity = model != null ? model.getCity() : null;
                    updateRegistration(1, modelCity);


                    if (modelCity != null) {
                        // read model.city.get()
                        modelCityString = modelCity.get();
                    }
            }
            // Mask 0x21c covers both avatar (0x4) and isProvider (0x8). Both are read together
            // because the image load at the end needs the avatar string and also the placeholder
            // drawable chosen by isProvider.
            if ((dirtyFlags & 0x21cL) != 0) {
                    // read model.avatar
                    modelAvatar = model != null ? model.getAvatar() : null;
                    // read model.isProvider
                    modelIsProvider = model != null ? model.isProvider() : null;
                    updateRegistration(2, modelAvatar);
                    updateRegistration(3, modelIsProvider);


                    if (modelAvatar != null) {
                        // read model.avatar.get()
                        modelAvatarString = modelAvatar.get();
                    }
                    // If the model or isProvider is null, modelIsProviderGet stays false. The view
                    // then takes the non-provider layout: tiles 8 and 10 are hidden, tile 9 is
                    // shown, and the man background drawable is used.
                    if (modelIsProvider != null) {
                        // read model.isProvider.get()
                        modelIsProviderGet = modelIsProvider.get();
                    }
                // These bits are added only to the local copy and are not tested later in this
                // method; visibility and the drawable are decided by the values computed next.
                if((dirtyFlags & 0x218L) != 0) {
                    if(modelIsProviderGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x21cL) != 0) {
                    if(modelIsProviderGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !model.isProvider
                    modelIsProviderNot = !modelIsProviderGet;
                    // read model.isProvider ? View.VISIBLE : View.GONE
                    modelIsProviderViewGONEViewVISIBLE = ((modelIsProviderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x218L) != 0) {
                    if(modelIsProviderNot) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read !model.isProvider ? View.VISIBLE : View.GONE
                    modelIsProviderNotViewGONEViewVISIBLE = ((modelIsProviderNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read model.isProvider ? @drawable/rect_woman_background : @drawable/rect_man_background
                    modelIsProviderViewCWomanBackgroundCMan = ((modelIsProviderGet) ? (getDrawableFromResource(imgAvatar, R.drawable.rect_woman_background)) : (getDrawableFromResource(imgAvatar, R.drawable.rect_man_background)));
            }
            // Background and snackbar are read without registration, so changes to them inside the
            // model reach the views only when the model is set (0x10) or everything is invalidated
            // (0x200).
            if ((dirtyFlags & 0x210L) != 0) {
                if (model != null) {
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.snackbar
                    modelSnackbar = model.getSnackbar();
                }
            }
            // Mode is registered under id 5, so a mode change alone (0x20) updates the progress
            // animation without touching the other views.
            if ((dirtyFlags & 0x230L) != 0) {
                    // read model.mode
                    modelMode = model != null ? model.getMode() : null;
                    updateRegistration(5, modelMode);
            }
            if ((dirtyFlags & 0x250L) != 0) {
                    // read model.name
                    modelName = model != null ? model.getName() : null;
                    updateRegistration(6, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameString = modelName.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    // read model.balance
                    modelBalance = model != null ? model.getBalance() : null;
                    updateRegistration(7, modelBalance);


                    if (modelBalance != null) {
                        // read model.balance.get()
                        modelBalanceString = modelBalance.get();
                    }
            }
            // Mask 0x310 is facebookLikes plus model plus invalidate; its string becomes the text
            // of mboundView14, which also receives the background below.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read model.facebookLikes
                    modelFacebookLikes = model != null ? model.getFacebookLikes() : null;
                    updateRegistration(8, modelFacebookLikes);


                    if (modelFacebookLikes != null) {
                        // read model.facebookLikes.get()
                        modelFacebookLikesString = modelFacebookLikes.get();
                    }
            }
        }
        if ((dirtyFlags & 0x230L) != 0) {

            // The progress mode is converted before it reaches the container's animator adapter; a
            // null mode, from a null model, is passed to convertProgressMode unchanged.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x210L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, modelBackground);
        }
        if ((dirtyFlags & 0x21cL) != 0) {

            // The avatar is loaded whenever the avatar string or the provider flag changes,
            // because the placeholder drawable depends on the flag.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage((ImageView) this.imgAvatar, modelAvatarString, modelIsProviderViewCWomanBackgroundCMan);
        }
        // Listeners are attached only under 0x200, which invalidateAll sets, so later model swaps
        // do not re-set them. Each listener reads mModel when it is clicked, so the listeners need
        // no rebinding.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView11.setOnClickListener(mCallback20);
            this.mboundView12.setOnClickListener(mCallback21);
            this.mboundView13.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
        }
        // The two groups always have opposite visibility. A provider sees mboundView10 and
        // mboundView8 (source ids 5 and 3) and not mboundView9 (id 4); a non-provider sees only
        // mboundView9 of the three.
        if ((dirtyFlags & 0x218L) != 0) {

            this.mboundView10.setVisibility(modelIsProviderViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(modelIsProviderViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(modelIsProviderNotViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelFacebookLikesString);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameString);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelCityString);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRatingString);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelBalanceString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The source ids map to views as follows: 1 mboundView4, 2 mboundView6, 3 mboundView8, 4
        // mboundView9, 5 mboundView10, 6 mboundView11, 7 mboundView12, 8 mboundView13. The mapping
        // follows from the pairing of ids and callbacks in the constructor and the
        // setOnClickListener calls in executeBindings.
        switch(sourceId) {
            case 1: {
                // model.onRatingHelpClick()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onRatingHelpClick();
                }
                break;
            }
            case 8: {
                // model.openFacebookGroup(getRoot().getContext())
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // This is the only handler that passes a Context, taken from the binding's
                    // root view at the time of the click.
                    model.openFacebookGroup(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // model.buyCoinsClicked()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.buyCoinsClicked();
                }
                break;
            }
            case 5: {
                // model.onStatisticsClicked()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStatisticsClicked();
                }
                break;
            }
            case 6: {
                // model.onInviteClick()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onInviteClick();
                }
                break;
            }
            case 7: {
                // model.openPrefs()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openPrefs();
                }
                break;
            }
            case 2: {
                // model.onBalanceHelpClick()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onBalanceHelpClick();
                }
                break;
            }
            case 3: {
                // model.onClaimClicked()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Source id 3 belongs to mboundView8, which is visible only when the model
                    // reports isProvider true.
                    model.onClaimClicked();
                }
                break;
            }
        }
    }
}
