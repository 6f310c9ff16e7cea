/*
 * Keeps the views of a profile screen in step with a ProfileViewModel and routes their clicks back
 * to it. Setting the model, or a change in any field it watches, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose mask matches. Each observable read from the model is registered
 * in a numbered slot, and onFieldChange maps that slot back to its bit. Eight click listeners
 * share one callback entry, which picks the model method by source id and does nothing while no
 * model is set.
 */
package de.brivoza.app.databinding;

import android.view.View;

import de.brivoza.app.R;

/**
 * Besides the two views held by FragmentProfileBinding, it holds thirteen more, watches the model
 * through slots 0 to 8 and accepts the single variable id 37.
 */
public class FragmentProfileBindingLongImpl extends FragmentProfileBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts to expand and no views to find by id
     * alone. Every one of the 15 views comes from its binding index.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per observed model property; 0x200 forces a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.FrameLayout mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.Button mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * The 15 passed to mapBindings is the size of the bindings array, with indexes 0 to 14. Index
     * 0 becomes container and index 1 imgAvatar in the superclass, and the rest fill the
     * mboundView fields with matching numbers.
     */
    public FragmentProfileBindingLongImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingLongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many observable slots to keep. This matches slots 0 to 8,
        // which updateRegistration fills and onFieldChange switches on.
        super(bindingComponent, root, 9
            , (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clearing each tag after mapping removes the marker the layout used to find the view,
        // leaving getTag() null for other code.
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
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new de.brivoza.app.generated.callback.OnClickListener(this, 5);
        // The number passed to each listener is the source id that _internalCallbackOnClick
        // switches on. It does not follow the field name: for example, mCallback30 carries id 8
        // and mCallback23 carries id 1.
        mCallback30 = new de.brivoza.app.generated.callback.OnClickListener(this, 8);
        mCallback28 = new de.brivoza.app.generated.callback.OnClickListener(this, 6);
        mCallback25 = new de.brivoza.app.generated.callback.OnClickListener(this, 3);
        mCallback26 = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        mCallback23 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback24 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        mCallback29 = new de.brivoza.app.generated.callback.OnClickListener(this, 7);
        // Runs last so the first executeBindings passes every mask, including the one that
        // attaches the listeners just created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending bits. This loses nothing, because
                // 0x200 alone passes every mask in executeBindings and so refreshes all views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags. mDirtyFlags
     * starts at -1, and invalidateAll then sets 0x200, so it is never zero before that pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only id 37 is accepted, the same id setModel announces. Any other id returns false, telling
     * the caller this layout has no such variable. An object of the wrong type for id 37 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.main.profile.ProfileViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(de.brivoza.app.ui.main.profile.ProfileViewModel Model) {
        // Slot 4 listens to the model object itself, and a change it reports with id 0 marks bit
        // 0x10 through onChangeModel. Passing null drops the old listener and leaves mModel null;
        // executeBindings then writes null texts, and clicks are ignored.
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 37 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The base class calls this when the observable registered in slot localFieldId reports a
     * change, and the slot decides which bit gets marked. A slot outside 0 to 8 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Each of these handlers marks its bit only for field id 0, the id an ObservableField or
     * ObservableBoolean reports when its whole value changes. Any other id returns false and
     * leaves the flags alone. The bits are: rating 0x1, city 0x2, avatar 0x4, isProvider 0x8,
     * model 0x10, mode 0x20, name 0x40, balance 0x80 and facebookLikes 0x100.
     */
    private boolean onChangeModelRating(androidx.databinding.ObservableField<java.lang.String> ModelRating, int fieldId) {
        switch (fieldId) {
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
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 0 counts here as well. A model that notifies a single property by its own non-zero
     * id does not mark 0x10, so no view refreshes from that notice.
     */
    private boolean onChangeModel(de.brivoza.app.ui.main.profile.ProfileViewModel Model, int fieldId) {
        switch (fieldId) {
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

    /**
     * Runs the rebind that was scheduled. It works in two phases: first it reads every needed
     * value into locals, then it writes those values to the views, each phase gated by the same
     * per-field masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as 0, null or false. With a null model, every text is written as null,
        // the image URL is null and isProvider counts as false.
        int modelIsProviderViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelRating = null;
        int modelIsProviderViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCity = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvatar = null;
        androidx.databinding.ObservableBoolean modelIsProvider = null;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        // Reading mModel once keeps every block of this pass on the same model, even if setModel
        // runs meanwhile.
        de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;
        java.lang.String modelRatingGet = null;
        java.lang.String modelCityGet = null;
        java.lang.String modelFacebookLikesGet = null;
        android.graphics.drawable.Drawable avatarProvider = null;
        java.lang.String modelName = null;
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        boolean modelIsProviderGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;
        de.brivoza.app.util.drawable.SharingDrawable modelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> modelFacebookLikes = null;
        java.lang.String modelBalanceGet = null;
        java.lang.String modelAvatarGet = null;

        // 0x3ff covers bits 0x1 through 0x200, so any pending change enters the read phase. Each
        // inner mask is a field's own bit plus 0x10 and 0x200, so replacing the model or a full
        // rebind rereads everything.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: after only the rating field changes, dirtyFlags is 0x1. Then 0x1 & 0x211 is
            // nonzero, so this block runs, while 0x1 & 0x212 is zero and the city block is
            // skipped. Below, only mboundView5 is rewritten.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.rating
                        modelRating = model.getRating();
                    }
                    // Moves slot 0's listener to the field object just read, so a model that hands
                    // out a new ObservableField is still followed. Passing null removes the
                    // listener.
                    updateRegistration(0, modelRating);


                    if (modelRating != null) {
                        // read model.rating.get()
                        modelRatingGet = modelRating.get();
                    }
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (model != null) {
                        // read model.city
                        modelCity = model.getCity();
                    }
                    updateRegistration(1, modelCity);


                    if (modelCity != null) {
                        // read model.city.get()
                        modelCityGet = modelCity.get();
                    }
            }
            // Avatar and isProvider share this block because loadImage needs both the URL and the
            // placeholder chosen from isProvider. Either bit, 0x4 or 0x8, brings both here.
            if ((dirtyFlags & 0x21cL) != 0) {

                    if (model != null) {
                        // read model.avatar
                        modelAvatar = model.getAvatar();
                        // read model.isProvider
                        modelIsProvider = model.isProvider();
                    }
                    updateRegistration(2, modelAvatar);
                    updateRegistration(3, modelIsProvider);




                    if (modelAvatar != null) {
                        // read model.avatar.get()
                        modelAvatarGet = modelAvatar.get();
                    }
                    if (modelIsProvider != null) {
                        // read model.isProvider.get()
                        modelIsProviderGet = modelIsProvider.get();
                    }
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
                // Visibility depends only on isProvider, so a change to the avatar alone (0x4)
                // skips this block and the visibility writes below. Example: isProvider true gives
                // VISIBLE for the first value and GONE for the second.
                if((dirtyFlags & 0x218L) != 0) {
                    boolean notModelIsProviderGet = !modelIsProviderGet;

                    if (modelIsProviderGet) {
                        modelIsProviderViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        modelIsProviderViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                    if((dirtyFlags & 0x218L) != 0) {
                        if(notModelIsProviderGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    if (notModelIsProviderGet) {
                        modelIsProviderViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                        modelIsProviderViewGONEViewVISIBLE = android.view.View.GONE;
                    }
                }
                    // The placeholder is chosen every time this block runs. A false or missing
                    // isProvider picks rect_man_background.
                    if (modelIsProviderGet) {
                        avatarProvider = getDrawableFromResource(imgAvatar, R.drawable.rect_woman_background);
                    }
                    else {
                        avatarProvider = getDrawableFromResource(imgAvatar, R.drawable.rect_man_background);
                    }
            }
            // Snackbar and background are read but never registered in a slot. They refresh only
            // when the model itself changes or on a full rebind, both covered by mask 0x210.
            if ((dirtyFlags & 0x210L) != 0) {

                    if (model != null) {
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                        // read model.background
                        modelBackground = model.getBackground();
                    }
            }
            if ((dirtyFlags & 0x230L) != 0) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    // Slot 5 watches the mode object, and a change it reports sets 0x20. The raw
                    // value is converted only when it is applied to container below.
                    updateRegistration(5, modelMode);
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName1 = model.getName();
                    }
                    updateRegistration(6, modelName1);


                    if (modelName1 != null) {
                        // read model.name.get()
                        modelName = modelName1.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (model != null) {
                        // read model.balance
                        modelBalance = model.getBalance();
                    }
                    updateRegistration(7, modelBalance);


                    if (modelBalance != null) {
                        // read model.balance.get()
                        modelBalanceGet = modelBalance.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.facebookLikes
                        modelFacebookLikes = model.getFacebookLikes();
                    }
                    updateRegistration(8, modelFacebookLikes);


                    if (modelFacebookLikes != null) {
                        // read model.facebookLikes.get()
                        modelFacebookLikesGet = modelFacebookLikes.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x230L) != 0) {

                // convertProgressMode turns the mode, which is null when there is no model, into
                // the value setProgressAnimator applies to container.
                de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x210L) != 0) {

                de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
                // mboundView14 takes its background from the model here, and its text from the
                // likes field under mask 0x310.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, modelBackground);
        }
        if ((dirtyFlags & 0x21cL) != 0) {

                // The cast requires imgAvatar to be a SquareByWidthImageView, the type loadImage
                // takes; any other view type throws ClassCastException here.
                de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage((de.brivoza.app.util.view.image_view.SquareByWidthImageView) this.imgAvatar, modelAvatarGet, avatarProvider);
        }
        // The listeners do not depend on model data, since each one reads mModel at click time.
        // They are attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback27);
            this.mboundView11.setOnClickListener(mCallback28);
            this.mboundView12.setOnClickListener(mCallback29);
            this.mboundView13.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView6.setOnClickListener(mCallback24);
            this.mboundView8.setOnClickListener(mCallback25);
            this.mboundView9.setOnClickListener(mCallback26);
        }
        // mboundView10 and mboundView8 show only when isProvider is true, and mboundView9 only
        // when it is false, so one group is always hidden.
        if ((dirtyFlags & 0x218L) != 0) {

            this.mboundView10.setVisibility(modelIsProviderViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(modelIsProviderViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(modelIsProviderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one. Refreshing a field that has not really changed therefore costs no
            // relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelFacebookLikesGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
        if ((dirtyFlags & 0x212L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelCityGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRatingGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelBalanceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // One entry serves all eight listeners, and sourceId selects the action. Id 1
        // (mboundView4) calls onRatingHelpClick, 2 (mboundView6) onBalanceHelpClick, 3
        // (mboundView8) onClaimClicked, 4 (mboundView9) buyCoinsClicked, 5 (mboundView10)
        // onStatisticsClicked, 6 (mboundView11) onInviteClick, 7 (mboundView12) openPrefs and 8
        // (mboundView13) openFacebookGroup. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                // Each case copies mModel into a local once and calls only when it is non-null. A
                // click before setModel, or after setModel(null), is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRatingHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onBalanceHelpClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // The claim view (id 3) is visible only when isProvider is true, as is the
                    // statistics view (id 5).
                    model.onClaimClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // The buy-coins view (id 4) is visible only when isProvider is false.
                    model.buyCoinsClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onStatisticsClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onInviteClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.openPrefs();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Unlike the other actions, this one needs a Context, which it takes from the
                    // root view at click time.
                    model.openFacebookGroup(getRoot().getContext());
                }
                break;
            }
        }
    }
}
