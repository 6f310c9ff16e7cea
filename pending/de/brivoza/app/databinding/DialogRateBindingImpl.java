/*
 * Keeps a rating dialog's views in step with a RateViewModel and a UserReview. Setters and
 * observable callbacks only record what changed as bits in mDirtyFlags and then request a rebind.
 * Later, executeBindings takes and clears those bits under the object lock and pushes only the
 * affected values into the views. Bit 0x1 stands for the model, 0x2 for its progress animator, 0x4
 * for the review and 0x8 for a full refresh. Two buttons route clicks back through
 * _internalCallbackOnClick, which calls onRated on the model with false or true.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.review.UserReview;
import de.brivoza.app.ui.rate.RateViewModel;

public class DialogRateBindingImpl extends DialogRateBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view is located by id rather than by a binding tag and lands at slot 5 of the
        // bindings array, which becomes the LinearLayout handed to the base class.
        sViewsWithIds.put(2131296494, 5);
    }
    // views
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView4;
    /**
     * Source id 1; executeBindings attaches it to mboundView3, and a click ends in onRated(false).
     */
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Source id 2; attached to mboundView4, and a click ends in onRated(true).
     */
    private final android.view.View.OnClickListener mCallback51;

    public DialogRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of six views, and the private constructor picks them out by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots this binding tracks: slot 0 for the model
        // and slot 1 for its progress animator, matching the updateRegistration calls and the
        // cases in onFieldChange.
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
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        // Schedules the first bind, so the views get their values and listeners before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them, yet 0x8 lies inside every
                // mask executeBindings tests (0xb, 0xc, 0xd), so a full refresh still rebinds
                // every view and reattaches the click listeners.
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
        // Id 37 routes to setModel and 58 to setReview; any other id leaves everything untouched
        // and returns false.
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
            // Sets only the review bit; executeBindings then refreshes the name text and the
            // avatar image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setModel(de.brivoza.app.ui.rate.RateViewModel Model) {
        // Observes the new model in slot 0, so its property changes come back through
        // onFieldChange as localFieldId 0.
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
        // localFieldId is the slot given to updateRegistration; any slot other than 0 or 1 reports
        // no change.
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
            // Only fieldId 0 dirties the model; any other property id returns false and schedules
            // no rebind.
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
                        // Sets just the animator bit, so the next pass reapplies the animator to
                        // the container without touching the text or the image.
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
            // Reading and zeroing under the lock means setters that run during this pass set fresh
            // bits for the next pass instead of losing them.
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

        // 0xd covers model, review or refresh, the three inputs of the image binding below.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xcL) != 0 && review != null) {
                    // read review.name
                    reviewName = review.getName();
                }
                // The avatar is read even when only the model changed, because loadImage always
                // takes the avatar and the background together.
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
                // Trace: a null model yields false, which the negation turns into true, giving
                // rect_woman_background; a model whose isProvider() returns true ends as false and
                // gets rect_man_background.
                avatarBackground = modelIsProvider ? getDrawableFromResource(squareByWidthImageView, R.drawable.rect_woman_background) : getDrawableFromResource(squareByWidthImageView, R.drawable.rect_man_background);
            }
            // 0xb covers model, animator or refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                // read model.progressAnimator
                modelProgressAnimator = (model != null) ? model.getProgressAnimator() : null;
                // Runs on every model change, so the animator observed in slot 1 always belongs to
                // the current model and its changes arrive through onChangeModelProgressAnimator.
                updateRegistration(1, modelProgressAnimator);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives null when the model is null.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // reviewName stays null when the review is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reviewName);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh, which
        // the constructor forces.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback50);
            this.mboundView4.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image view is cast to SquareByWidthImageView before it is handed to loadImage
            // together with the avatar and background.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage((de.brivoza.app.util.view.image_view.SquareByWidthImageView) this.squareByWidthImageView, reviewAvatar, avatarBackground);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.ui.rate.RateViewModel model = mModel;



        // mModel is read once above, so both cases act on the same model; a null model makes the
        // click do nothing.
        switch(sourceId) {
            // Comes from mCallback51 on mboundView4.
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
            // Comes from mCallback50 on mboundView3.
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
