/*
 * Binds a ProfileViewModel to fifteen views. It copies the model's observable strings and flags
 * into text views, an avatar image, view visibility and a progress container, and sends eight
 * click targets back to model methods. Setting the model, or a change in one of its observed
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, rereads only the values whose bits are set, and pushes them
 * to the views. Click listeners are attached only during a full invalidation, which the
 * constructor starts.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

import de.brivoza.app.R;

/**
 * Dirty bits used below: 0x1 rating, 0x2 city, 0x4 avatar, 0x8 isProvider, 0x10 model, 0x20 mode,
 * 0x40 name, 0x80 balance, 0x100 facebookLikes and 0x200 full invalidation; 0x3ff covers all of
 * them.
 */
public class FragmentProfileBindingNotlongImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    /**
     * Null means mapBindings has no included layouts to resolve here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means there is no extra table of id-only views, so every view comes from its binding
     * index.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView10;
    /**
     * The number in each view field's name is the index mapBindings gave that view.
     */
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
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Each listener is built with this object and a number from 1 to 8, the same numbers the
     * switch in _internalCallbackOnClick handles.
     */
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps the root's views into an array of 15 entries before the private
     * constructor stores them.
     */
    public FragmentProfileBindingNotlongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Indices 0 and 1 go to the superclass constructor; 9 equals the number of registration slots,
     * 0 to 8, that onFieldChange handles.
     */
    private FragmentProfileBindingNotlongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]
                , (View) bindings[1]);
        // Every mapped view has its tag cleared once it is cast and stored.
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
        // Tags the root with this binding object after all child views are stored.
        setRootTag(root);
        // listeners
        mCallback32 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        // Listener numbers and views are paired in executeBindings: 1 goes to mboundView4, 2 to 6,
        // 3 to 8, 4 to 9, 5 to 10, 6 to 11, 7 to 12 and 8 to 13.
        mCallback31 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback37 = new de.brivoza.app.generated.callback.OnClickListener(this, 7);
        mCallback38 = new de.brivoza.app.generated.callback.OnClickListener(this, 8);
        mCallback35 = new de.brivoza.app.generated.callback.OnClickListener(this, 5);
        mCallback36 = new de.brivoza.app.generated.callback.OnClickListener(this, 6);
        mCallback33 = new de.brivoza.app.generated.callback.OnClickListener(this, 3);
        mCallback34 = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        // Sets the full-invalidation bit 0x200, so the first executeBindings reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it in, which drops any other pending bits. Nothing is lost,
     * because 0x200 is in every mask executeBindings tests, so each block runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // The rebind is requested outside the lock, after the flag is stored.
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. executeBindings clears every bit when it takes a
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37 is accepted and goes to setModel. Any other id leaves the binding
     * untouched and returns false, so the caller can tell the id was not used here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((de.brivoza.app.ui.main.profile.ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound model and marks bit 0x10. That bit is in every field mask, so every
     * model-derived value is reread on the next pass.
     */
    @Override
    public void setModel(de.brivoza.app.ui.main.profile.ProfileViewModel model) {
        // Registers the new model in slot 4 before storing it. If the model is later reported
        // changed as a whole, onChangeModel marks bit 0x10.
        updateRegistration(4, model);
        this.mModel = model;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a concurrent pass cannot lose it.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 37 that setVariable accepts, announcing that this binding's model
        // property changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes a change reported on a registration slot to its handler. Slots 0 to 8 match the
     * updateRegistration calls in setModel and executeBindings. The return value says whether
     * anything became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelIsProvider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModel((de.brivoza.app.ui.main.profile.ProfileViewModel) object, fieldId);
            case 5:
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 6:
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeModelFacebookLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 8 marks nothing and reports no change.
        return false;
    }

    /**
     * Slot 0 handler. Only field id 0 marks bit 0x1 and returns true; any other field id returns
     * false and leaves the flags alone. The other slot handlers follow the same pattern with their
     * own bits.
     */
    private boolean onChangeModelRating(androidx.databinding.ObservableField<java.lang.String> modelRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler: field id 0 marks bit 0x2, so the next pass rereads the city text only.
     */
    private boolean onChangeModelCity(androidx.databinding.ObservableField<java.lang.String> modelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler: field id 0 marks bit 0x4. In executeBindings this reloads the avatar image
     * but leaves view visibility untouched.
     */
    private boolean onChangeModelAvatar(androidx.databinding.ObservableField<java.lang.String> modelAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 handler: field id 0 marks bit 0x8. That bit matches both mask 0x21c and mask 0x218,
     * so the next pass updates the avatar and the visibility of three views.
     */
    private boolean onChangeModelIsProvider(androidx.databinding.ObservableBoolean modelIsProvider, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 handler: a whole-model change marks bit 0x10, the same bit setModel marks.
     */
    private boolean onChangeModel(de.brivoza.app.ui.main.profile.ProfileViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 handler: field id 0 marks bit 0x20, which reapplies the progress animator.
     */
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 handler: field id 0 marks bit 0x40 for the name text.
     */
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> modelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 handler: field id 0 marks bit 0x80 for the balance text.
     */
    private boolean onChangeModelBalance(androidx.databinding.ObservableField<java.lang.String> modelBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 handler: field id 0 marks bit 0x100 for the facebookLikes text.
     */
    private boolean onChangeModelFacebookLikes(androidx.databinding.ObservableField<java.lang.String> modelFacebookLikes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the pending bits, reads the model values those bits call for, then applies them to the
     * views. Example: if only the city changed, the flags are 0x2. Of the masks tested, only 0x212
     * and 0x3ff contain 0x2, so only the city is read and only mboundView3 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated sets fresh bits and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelRating = null;
        java.lang.String modelRatingGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCity = null;
        int isProviderVisibilityInt55isProvider0 = 0;
        java.lang.String modelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvatar = null;
        androidx.databinding.ObservableBoolean modelIsProvider = null;
        boolean modelIsProviderGet = false;
        // mModel is read once, so the whole pass works from one model even if setModel runs
        // meanwhile.
        de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;
        int isProviderVisibilityInt55 = 0;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        java.lang.String modelFacebookLikesGet = null;
        java.lang.String modelCityGet = null;
        android.graphics.drawable.Drawable isProviderVisibilityModelIsProviderImgAvatarAndroidDrawableRectManBackgroundDatabindingIntInverseAdaptersImageViewAndroidDrawableDrawableImgAvatarAndroidDrawableRectWomanBackgroundDatabindingIntInverseAdaptersImageView = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;
        de.brivoza.app.util.drawable.SharingDrawable modelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelFacebookLikes = null;
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        boolean modelIsProviderModelIsProviderInt0GetModelIsProviderGet = false;

        // Nothing is read unless at least one tracked bit from 0x1 through 0x200 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // A null model yields a null observable. Registering null in the slot stops listening
            // there, and the text view then gets null.
            if ((dirtyFlags & 0x211L) != 0) {
                // read model.rating
                modelRating = (model != null) ? model.getRating() : null;
                // Registration comes before get(), so later changes to this observable come back
                // through slot 0.
                updateRegistration(0, modelRating);
                if ((dirtyFlags & 0x211L) != 0) {
                    if (modelRating != null) {
                        // read model.rating.get()
                        modelRatingGet = modelRating.get();
                    }
                }
            }
            // The snackbar and background are only read, not registered, so they refresh only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x210L) != 0) {
                // read model.snackbar
                modelSnackbar = (model != null) ? model.getSnackbar() : null;
                // read model.background
                modelBackground = (model != null) ? model.getBackground() : null;
            }
            if ((dirtyFlags & 0x212L) != 0) {
                // read model.city
                modelCity = (model != null) ? model.getCity() : null;
                updateRegistration(1, modelCity);
                if ((dirtyFlags & 0x212L) != 0) {
                    if (modelCity != null) {
                        // read model.city.get()
                        modelCityGet = modelCity.get();
                    }
                }
            }
            // Avatar and isProvider are read together because the avatar's placeholder drawable
            // depends on isProvider. A missing model or observable leaves modelIsProviderGet
            // false.
            if ((dirtyFlags & 0x21cL) != 0) {
                // read model.avatar
                modelAvatar = (model != null) ? model.getAvatar() : null;
                // read model.isProvider
                modelIsProvider = (model != null) ? model.isProvider() : null;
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
                // Bits set from here down on the local copy only record which branch was taken.
                // They never reach mDirtyFlags.
                if ((dirtyFlags & 0x218L) != 0) {
                    if (modelIsProviderGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21cL) != 0) {
                    if (modelIsProviderGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: isProvider true gives VISIBLE for the first value and GONE for the
                // negated one; false gives the reverse.
                if ((dirtyFlags & 0x218L) != 0) {
                    // read !model.isProvider.get()
                    modelIsProviderModelIsProviderInt0GetModelIsProviderGet = !modelIsProviderGet;
                    // read model.isProvider.get() ? View.VISIBLE : View.GONE
                    isProviderVisibilityInt55 = (modelIsProviderGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                    if ((dirtyFlags & 0x218L) != 0) {
                        if (modelIsProviderModelIsProviderInt0GetModelIsProviderGet) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    // read !model.isProvider.get() ? View.VISIBLE : View.GONE
                    isProviderVisibilityInt55isProvider0 = (modelIsProviderModelIsProviderInt0GetModelIsProviderGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // isProvider true picks rect_woman_background and false picks rect_man_background,
                // both resolved against imgAvatar. A null model therefore gets
                // rect_man_background.
                if ((dirtyFlags & 0x21cL) != 0) {
                    // read model.isProvider.get() ? @drawable/rect_woman_background : @drawable/rect_man_background
                    isProviderVisibilityModelIsProviderImgAvatarAndroidDrawableRectManBackgroundDatabindingIntInverseAdaptersImageViewAndroidDrawableDrawableImgAvatarAndroidDrawableRectWomanBackgroundDatabindingIntInverseAdaptersImageView = (modelIsProviderGet)
                            ? getDrawableFromResource(imgAvatar, R.drawable.rect_woman_background)
                            : getDrawableFromResource(imgAvatar, R.drawable.rect_man_background);
                }

            }
            // The mode observable is registered but get() is not called; the observable itself
            // goes to convertProgressMode.
            if ((dirtyFlags & 0x230L) != 0) {
                // read model.mode
                modelMode = (model != null) ? model.getMode() : null;
                updateRegistration(5, modelMode);
            }
            // The name, balance and facebookLikes blocks each register their observable in slots
            // 6, 7 and 8 and read get() only when the observable is non-null.
            if ((dirtyFlags & 0x250L) != 0) {
                // read model.name
                modelName = (model != null) ? model.getName() : null;
                updateRegistration(6, modelName);
                if ((dirtyFlags & 0x250L) != 0) {
                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                // read model.balance
                modelBalance = (model != null) ? model.getBalance() : null;
                updateRegistration(7, modelBalance);
                if ((dirtyFlags & 0x290L) != 0) {
                    if (modelBalance != null) {
                        // read model.balance.get()
                        modelBalanceGet = modelBalance.get();
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read model.facebookLikes
                modelFacebookLikes = (model != null) ? model.getFacebookLikes() : null;
                updateRegistration(8, modelFacebookLikes);
                if ((dirtyFlags & 0x310L) != 0) {
                    if (modelFacebookLikes != null) {
                    // read model.facebookLikes.get()
                        modelFacebookLikesGet = modelFacebookLikes.get();
                    }
                }
            }
        }
        // Apply phase: each block repeats the mask of its read block, so a view is only touched
        // when its inputs were just read.
        if ((dirtyFlags & 0x230L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container,
                    de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        // The container receives the snackbar and mboundView14 receives the background, both under
        // model-only bit 0x10 or full invalidation.
        if ((dirtyFlags & 0x210L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, modelBackground);
        }
        // The avatar URL string and the placeholder drawable chosen above are passed together to
        // loadImage.
        if ((dirtyFlags & 0x21cL) != 0) {

            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage((android.widget.ImageView) this.imgAvatar, modelAvatarGet, isProviderVisibilityModelIsProviderImgAvatarAndroidDrawableRectManBackgroundDatabindingIntInverseAdaptersImageViewAndroidDrawableDrawableImgAvatarAndroidDrawableRectWomanBackgroundDatabindingIntInverseAdaptersImageView);
        }
        // Listeners are attached only on a full invalidation, not on a model change. The
        // constructor's invalidateAll guarantees they are attached at least once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback35);
            this.mboundView11.setOnClickListener(mCallback36);
            this.mboundView12.setOnClickListener(mCallback37);
            this.mboundView13.setOnClickListener(mCallback38);
            this.mboundView4.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
            this.mboundView8.setOnClickListener(mCallback33);
            this.mboundView9.setOnClickListener(mCallback34);
        }
        // mboundView10 and mboundView8 follow isProvider; mboundView9 shows only when isProvider
        // is false. With no model, mboundView9 is visible and the other two are gone.
        if ((dirtyFlags & 0x218L) != 0) {

            this.mboundView10.setVisibility(isProviderVisibilityInt55);
            this.mboundView8.setVisibility(isProviderVisibilityInt55);
            this.mboundView9.setVisibility(isProviderVisibilityInt55isProvider0);
        }
        // mboundView14 gets the facebookLikes text; name, city, rating and balance go to
        // mboundView2, 3, 5 and 7 in the blocks below.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelFacebookLikesGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameGet);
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

    /**
     * Receives clicks from the eight listeners. mModel is read once, and each case calls its model
     * method only when that model is non-null, so a click with no model does nothing. A sourceId
     * outside 1 to 8 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull_1 = false;
        // model != null
        boolean modelJavaLangObjectNull_2 = false;
        // model
        de.brivoza.app.ui.main.profile.ProfileViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull_3 = false;
        // model != null
        boolean modelJavaLangObjectNull_4 = false;
        // model != null
        boolean modelJavaLangObjectNull_5 = false;
        // model != null
        boolean modelJavaLangObjectNull_6 = false;
        // model != null
        boolean modelJavaLangObjectNull_7 = false;


        switch (sourceId) {
            // Source 2 comes from mboundView6.
            case 2: {
                // model != null
                modelJavaLangObjectNull_5 = (model) != (null);
                if (modelJavaLangObjectNull_5) {


                    model.onBalanceHelpClick();
                }
                break;
            }
            // Source 1 comes from mboundView4.
            case 1: {
                // model != null
                modelJavaLangObjectNull_7 = (model) != (null);
                if (modelJavaLangObjectNull_7) {


                    model.onRatingHelpClick();
                }
                break;
            }
            // Source 7 comes from mboundView12.
            case 7: {
                // model != null
                modelJavaLangObjectNull_4 = (model) != (null);
                if (modelJavaLangObjectNull_4) {


                    model.openPrefs();
                }
                break;
            }
            // Source 8 comes from mboundView13; the model receives the root view's Context.
            case 8: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openFacebookGroup(getRoot().getContext());
                }
                break;
            }
            // Source 5 comes from mboundView10, which is shown only while isProvider is true.
            case 5: {
                // model != null
                modelJavaLangObjectNull_1 = (model) != (null);
                if (modelJavaLangObjectNull_1) {


                    model.onStatisticsClicked();
                }
                break;
            }
            // Source 6 comes from mboundView11.
            case 6: {
                // model != null
                modelJavaLangObjectNull_6 = (model) != (null);
                if (modelJavaLangObjectNull_6) {


                    model.onInviteClick();
                }
                break;
            }
            // Source 3 comes from mboundView8, which is shown only while isProvider is true.
            case 3: {
                // model != null
                modelJavaLangObjectNull_2 = (model) != (null);
                if (modelJavaLangObjectNull_2) {


                    model.onClaimClicked();
                }
                break;
            }
            // Source 4 comes from mboundView9, which is shown only while isProvider is false.
            case 4: {
                // model != null
                modelJavaLangObjectNull_3 = (model) != (null);
                if (modelJavaLangObjectNull_3) {


                    model.buyCoinsClicked();
                }
                break;
            }
        }
    }
}
