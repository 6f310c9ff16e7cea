/*
 * Binds a rating dialog's views to a RateViewModel and a UserReview by way of a dirty-bit
 * protocol. setModel, setReview and the observable callbacks mark bits in mDirtyFlags (0x1 model,
 * 0x2 progress animator, 0x4 review, 0x8 full refresh) and request a rebind. executeBindings then
 * swaps the bits out under the lock and writes only the views those bits affect. Clicks on the two
 * buttons pass through _internalCallbackOnClick, which forwards a false or true rating to the
 * model.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.review.UserReview;
import de.brivoza.app.ui.rate.RateViewModel;

public class DialogRateBindingLandImpl extends DialogRateBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view is found by its id instead of a binding tag and stored at slot 5, which
        // becomes the LinearLayout passed to the base constructor.
        sViewsWithIds.put(2131296494, 5);
    }
    // views
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView4;
    /**
     * Source id 2; executeBindings sets it on mboundView4, which leads to onRated(true).
     */
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Source id 1; set on mboundView3, which leads to onRated(false).
     */
    private final android.view.View.OnClickListener mCallback48;

    public DialogRateBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views into an array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRateBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observable slots: 0 holds the model and 1 its progress
        // animator, the same slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (View) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.squareByWidthImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        // Forces the initial bind, so values and listeners are in place before any variable
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than adding to the flags; because 0x8 is part of masks 0xb,
                // 0xc and 0xd, a refresh still reaches every binding, including the click
                // listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 37 (model) and 58 (review); anything else returns false and changes
        // nothing.
        if (37 == variableId) {
            setModel((RateViewModel) variable);
        }
        else if (58 == variableId) {
            setReview((UserReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(UserReview Review) {
        this.mReview = Review;
        synchronized(this) {
            // Only the review bit is set; the next pass updates the name text and reloads the
            // avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setModel(de.brivoza.app.ui.rate.RateViewModel Model) {
        // Puts the new model under observation in slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; unknown slots report false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((de.brivoza.app.ui.rate.RateViewModel) object, fieldId);
            case 1 :
                return onChangeModelProgressAnimator((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.rate.RateViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty; other property ids return false without a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProgressAnimator(de.brivoza.app.mvvm.observable.ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the animator bit is set, so the container alone is rebound on the
                        // next pass.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock keeps bits that concurrent setters add
            // during the pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewName = null;
        de.brivoza.app.model.firebase.review.UserReview review = mReview;
        boolean modelIsProvider = false;
        de.brivoza.app.ui.rate.RateViewModel model = mModel;
        java.lang.String reviewAvatar = null;
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelProgressAnimator = null;
        android.graphics.drawable.Drawable avatarBackground = null;

        // 0xd means model, review or refresh changed.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xcL) != 0 && review != null) {
                    // read review.name
                    reviewName = review.getName();
                }
                // The avatar is fetched even when only the model changed, since loadImage needs
                // the avatar and the background in the same call.
                if (review != null) {
                    // read review.avatar
                    reviewAvatar = review.getAvatar();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // read model.isProvider()
                modelIsProvider = (model != null) ? model.isProvider() : false;

                // read !model.isProvider()
                modelIsProvider = !modelIsProvider;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIsProvider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Trace: with no model, false is negated to true and rect_woman_background is
                // chosen; with a model whose isProvider() is true, the value becomes false and
                // rect_man_background is chosen.
                avatarBackground = modelIsProvider ? getDrawableFromResource(squareByWidthImageView, R.drawable.rect_woman_background) : getDrawableFromResource(squareByWidthImageView, R.drawable.rect_man_background);
            }
            // 0xb means model, animator or refresh changed.
            if ((dirtyFlags & 0xbL) != 0) {

                // read model.progressAnimator
                modelProgressAnimator = (model != null) ? model.getProgressAnimator() : null;
                // Repeated on each model change, so the animator watched in slot 1 always belongs
                // to the current model.
                updateRegistration(1, modelProgressAnimator);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // modelProgressAnimator is null when the model is null.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null review leaves reviewName null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reviewName);
        }
        // No variable feeds the listeners, so they are attached only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback48);
            this.mboundView4.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image view field is cast to SquareByHeightImageView before loadImage receives it
            // with the avatar and background.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage((de.brivoza.app.util.view.image_view.SquareByHeightImageView) this.squareByWidthImageView, reviewAvatar, avatarBackground);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.ui.rate.RateViewModel model = mModel;



        // The single read of mModel above gives both cases the same model; with a null model the
        // click is ignored.
        switch(sourceId) {
            // Triggered by mCallback49 on mboundView4.
            case 2: {
                // model.onRated(true)
                de.brivoza.app.ui.rate.RateViewModel modelOnRatedTrue = null;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnRatedTrue = model;
                    modelOnRatedTrue.onRated(true);
                }
                break;
            }
            // Triggered by mCallback48 on mboundView3.
            case 1: {
                // model.onRated(false)
                de.brivoza.app.ui.rate.RateViewModel modelOnRatedFalse = null;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnRatedFalse = model;
                    modelOnRatedFalse.onRated(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
