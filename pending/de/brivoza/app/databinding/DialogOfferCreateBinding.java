/*
 * Binds the offer-creation dialog layout to an OfferCreateDialog model, keeping its image, user
 * name, price and duration views in step with the model's observable fields, and writing seek bar
 * moves back into the model. Each observed field has a local id from 0 to 5 and a bit in
 * mDirtyFlags; change callbacks only set bits and ask for a rebind. executeBindings then takes and
 * clears the bits under a lock and refreshes only the views whose masks hit. The inflate and bind
 * factories build an instance, and the constructor's invalidateAll makes the first pass a full
 * one.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import de.brivoza.app.util.dialogs.OfferCreateDialog;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public class DialogOfferCreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnClose;
    public final Button btnStartChat;
    public final FrameLayout container;
    public final RangeSeekBarWithText durationSeekBar;
    public final TextView durationTitle;
    private OfferCreateDialog mModel;
    /**
     * Fires when the user moves the duration bar, pushing its progress into the model's duration
     * field (two-way binding).
     */
    private InverseBindingListener durationSeekBarandroidProgressAttrChanged;
    private InverseBindingListener priceSeekBarandroidProgressAttrChanged;
    /**
     * Bits 1, 2, 4, 8 and 32 mark the image URL, user name, provider flag, price and duration
     * fields. Bit 16 marks a new or wholly changed model, and bit 512 a full refresh. Bits 64, 128
     * and 256 drive the duration text, amount text and converted price.
     */
    private long mDirtyFlags;
    private final SquareByWidthImageView squareImage;
    private final TextView convertedPrice;
    public final RangeSeekBarWithText priceSeekBar;
    public final TextView priceTitle;
    public final TextView userName;

    public DialogOfferCreateBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots passed to updateRegistration, ids 0 to 5.
        super(bindingComponent, root, 6);
        this.durationSeekBarandroidProgressAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // This reads what the user picked; a null model or null duration field drops the
                // value instead of failing.
                int progress = durationSeekBar.getProgress();
                OfferCreateDialog model = mModel;
                boolean modelNotNull = false;
                boolean durationNotNull = false;
                if (model != null) {
                    modelNotNull = true;
                } else {
                    modelNotNull = false;
                }

                if (modelNotNull) {
                    ObservableField<Integer> duration = model.getDuration();
                    if (duration != null) {
                        durationNotNull = true;
                    } else {
                        durationNotNull = false;
                    }

                    if (durationNotNull) {
                        duration.set(progress);
                    }
                }

            }
        };
        this.priceSeekBarandroidProgressAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // This works the same way as the duration listener, but writes into the model's
                // price field.
                int progress = priceSeekBar.getProgress();
                OfferCreateDialog model = mModel;
                boolean modelNotNull = false;
                boolean priceNotNull = false;
                if (model != null) {
                    modelNotNull = true;
                } else {
                    modelNotNull = false;
                }

                if (modelNotNull) {
                    ObservableField<Integer> price = model.getPrice();
                    if (price != null) {
                        priceNotNull = true;
                    } else {
                        priceNotNull = false;
                    }

                    if (priceNotNull) {
                        price.set(progress);
                    }
                }

            }
        };
        // This is overwritten by invalidateAll at the end of the constructor, so the starting
        // state is the single full-refresh bit 512.
        this.mDirtyFlags = -1L;
        // Ten view slots: 0 to 5 are views that have binding expressions, found by their binding
        // tags, and 6 to 9 come from sViewsWithIds by resource id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView)bindings[6];
        this.btnStartChat = (Button)bindings[9];
        this.container = (FrameLayout)bindings[0];
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it.
        this.container.setTag((Object)null);
        this.durationSeekBar = (RangeSeekBarWithText)bindings[3];
        this.durationSeekBar.setTag((Object)null);
        this.durationTitle = (TextView)bindings[7];
        this.squareImage = (SquareByWidthImageView)bindings[1];
        this.squareImage.setTag((Object)null);
        this.convertedPrice = (TextView)bindings[5];
        this.convertedPrice.setTag((Object)null);
        this.priceSeekBar = (RangeSeekBarWithText)bindings[4];
        this.priceSeekBar.setTag((Object)null);
        this.priceTitle = (TextView)bindings[8];
        this.userName = (TextView)bindings[2];
        this.userName.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 512 is in every mask used in executeBindings, so the next pass recomputes every
            // value and also runs the one-time seek bar setup.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 37 (the model) is accepted; any other id returns false so the caller can
     * tell it was not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch(variableId) {
            case 37:
                this.setModel((OfferCreateDialog)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable OfferCreateDialog model) {
        // Slot 4 watches the model itself, so its property changes reach onChangeModel; passing
        // null drops the old registration.
        this.updateRegistration(4, model);
        this.mModel = model;
        synchronized(this) {
            // Bit 16 is part of every model mask (533, 530, 536, 560, 592, 656, 784), so a new
            // model refreshes every derived view.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public OfferCreateDialog getModel() {
        return this.mModel;
    }

    /**
     * Each localFieldId matches the slot given to updateRegistration, and returning true asks for
     * a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeModelImageUrl((ObservableField)object, fieldId);
            case 1:
                return this.onChangeModelUserName((ObservableField)object, fieldId);
            case 2:
                return this.onChangeModelIsProvider((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeModelPrice((ObservableField)object, fieldId);
            case 4:
                return this.onChangeModel((OfferCreateDialog)object, fieldId);
            case 5:
                return this.onChangeModelDuration((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed; that is the only event these single-value
     * fields report.
     */
    private boolean onChangeModelImageUrl(ObservableField<String> modelImageUrl, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeModelUserName(ObservableField<String> modelUserName, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeModelIsProvider(ObservableBoolean modelIsProvider, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeModelPrice(ObservableField<Integer> modelPrice, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Besides a whole-model change (fieldId 0), three model properties have their own bits: 13
     * sets 256 (converted price text), 20 sets 128 (amount text) and 22 sets 64 (duration text).
     * Other ids return false and cause no rebind.
     */
    private boolean onChangeModel(OfferCreateDialog model, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            case 13:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            case 20:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            case 22:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeModelDuration(ObservableField<Integer> modelDuration, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long durationProgress = 0L;
        String imageUrl = null;
        ObservableField<String> imageUrlField = null;
        ObservableField<String> userNameField = null;
        String userNameText = null;
        ObservableBoolean isProviderField = null;
        ObservableField<Integer> priceField = null;
        int priceProgress = 0;
        OfferCreateDialog model = this.mModel;
        Integer priceValue = null;
        String convertedPriceText = null;
        Integer durationValue = null;
        Drawable placeholder = null;
        String formattedDuration = null;
        ObservableField<Integer> durationField = null;
        boolean isProvider = false;
        String formattedAmount = null;
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // 1023 covers bits 0 to 9, which are all the flag bits.
        long boundFlags = dirtyFlags & 1023L;
        if (boundFlags != 0L) {
            // 533 is 512+16+4+1: a full refresh, a new model, a provider change or an image URL
            // change.
            if ((dirtyFlags & 533L) != 0L) {
                if (model != null) {
                    imageUrlField = model.getImageUrl();
                    isProviderField = model.isProvider();
                }

                // Registering before reading means later set() calls on these fields reach
                // onFieldChange; a null field removes the old listener.
                this.updateRegistration(0, imageUrlField);
                this.updateRegistration(2, isProviderField);
                if (imageUrlField != null) {
                    imageUrl = (String)imageUrlField.get();
                }

                if (isProviderField != null) {
                    isProvider = isProviderField.get();
                }

                if ((dirtyFlags & 533L) != 0L) {
                    if (isProvider) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // Placeholder background depends on whether the user is a provider
                if (isProvider) {
                    placeholder = getDrawableFromResource(this.squareImage, R.drawable.rect_man_background);
                } else {
                    placeholder = getDrawableFromResource(this.squareImage, R.drawable.rect_woman_background);
                }
            }
        }

        // 530 is 512+16+2, so the name is re-read only on a full refresh, a model change or a user
        // name change.
        if ((dirtyFlags & 530L) != 0L) {
            if (model != null) {
                userNameField = model.getUserName();
            }

            this.updateRegistration(1, userNameField);
            if (userNameField != null) {
                userNameText = (String)userNameField.get();
            }
        }

        // 784 is 512+256+16; convertedPriceText stays null when the model is null.
        if ((dirtyFlags & 784L) != 0L && model != null) {
            convertedPriceText = model.getConvertedPrice();
        }

        if ((dirtyFlags & 536L) != 0L) {
            if (model != null) {
                priceField = model.getPrice();
            }

            this.updateRegistration(3, priceField);
            if (priceField != null) {
                priceValue = (Integer)priceField.get();
            }

            // safeUnbox turns a null Integer into 0, so a missing price puts the bar at 0 rather
            // than throwing.
            priceProgress = DynamicUtil.safeUnbox(priceValue);
        }

        // 592 is 512+64+16, and 656 below is 512+128+16; the formatted strings come straight from
        // model getters.
        if ((dirtyFlags & 592L) != 0L && model != null) {
            formattedDuration = model.getFormattedDuration();
        }

        if ((dirtyFlags & 656L) != 0L && model != null) {
            formattedAmount = model.getFormattedAmount();
        }

        if ((dirtyFlags & 560L) != 0L) {
            if (model != null) {
                durationField = model.getDuration();
            }

            this.updateRegistration(5, durationField);
            if (durationField != null) {
                durationValue = (Integer)durationField.get();
            }

            // As with the price, a null duration value unboxes to 0.
            durationProgress = (long)DynamicUtil.safeUnbox(durationValue);
        }

        // Bit 512 is set only by invalidateAll, so the ranges and progress listeners are installed
        // on full refreshes only, not on each field change.
        if ((dirtyFlags & 512L) != 0L) {
            // The bar's maximum is the span max_offer_time minus min_offer_time, so progress runs
            // from 0 to that span rather than between the two resource values.
            RangeSeekBarBingingAdapterKt.setSeekBarMax(this.durationSeekBar, this.durationSeekBar.getResources().getInteger(R.integer.max_offer_time) - this.durationSeekBar.getResources().getInteger(R.integer.min_offer_time));
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.durationSeekBar, this.durationSeekBarandroidProgressAttrChanged);
            RangeSeekBarBingingAdapterKt.setSeekBarMax(this.priceSeekBar, this.priceSeekBar.getResources().getInteger(R.integer.max_offer_coins) - this.priceSeekBar.getResources().getInteger(R.integer.min_offer_coins));
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.priceSeekBar, this.priceSeekBarandroidProgressAttrChanged);
        }

        if ((dirtyFlags & 560L) != 0L) {
            // The narrowing cast is lossless here because durationProgress came from an int.
            SeekBarCompatBindingAdapter.setProgress(this.durationSeekBar, (int)durationProgress);
        }

        if ((dirtyFlags & 592L) != 0L) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.durationSeekBar, formattedDuration);
        }

        if ((dirtyFlags & 533L) != 0L) {
            // The placeholder follows the provider flag; both come from the 533 block, so they are
            // computed whenever this runs.
            ImageBindingAdapterKt.loadImage(this.squareImage, imageUrl, placeholder);
        }

        if ((dirtyFlags & 784L) != 0L) {
            TextViewBindingAdapter.setText(this.convertedPrice, convertedPriceText);
        }

        if ((dirtyFlags & 536L) != 0L) {
            SeekBarCompatBindingAdapter.setProgress(this.priceSeekBar, priceProgress);
        }

        if ((dirtyFlags & 656L) != 0L) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.priceSeekBar, formattedAmount);
        }

        if ((dirtyFlags & 530L) != 0L) {
            TextViewBindingAdapter.setText(this.userName, userNameText);
        }

    }

    @NonNull
    public static DialogOfferCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfferCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOfferCreateBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_offer_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOfferCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfferCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so its layout params are not taken from a
        // container, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.dialog_offer_create, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static DialogOfferCreateBinding bind(@NonNull View view) {
        return bind((View)view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfferCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view inflated from another layout fails
        // here with a RuntimeException naming the tag found.
        if (!"layout/dialog_offer_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogOfferCreateBinding(bindingComponent, view);
        }
    }

    static {
        // The layout includes no other bound layouts.
        sIncludes = null;
        // These four views have ids but no binding expressions, so mapBindings finds them by id
        // and places them in slots 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.durationTitle, 7);
        sViewsWithIds.put(R.id.priceTitle, 8);
        sViewsWithIds.put(R.id.btnStartChat, 9);
    }
}
