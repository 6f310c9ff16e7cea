/*
 * Binds a media-offer screen to a MediaOfferViewModel. setViewModel and three observed sources
 * (the view model, its selectedPath and its coinSlider) set dirty bits. executeBindings then
 * recomputes only the affected texts, visibilities, seek bar state and thumbnail. The seek bar
 * works both ways: coinSlider drives its progress, and progressCallback writes the user's drags
 * back into coinSlider. Four click listeners, each built with a position number, all lead to
 * onItemClick, which turns a click into a view-model action or an info dialog.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.MoneyFormat;
import app.util.ResourceUtils;
import app.dialogs.AlertDialogs;
import app.media.capture.IgnoreBooleanAction;
import app.media.capture.MediaOfferViewModel;
import app.media.capture.OpenMediaSelectionAction;
import app.media.capture.OpenVideoPlayerAction;
import app.media.capture.SetResultAndFinishAction;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import app.rates.ExchangeRates;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;
import app.ui.listeners.PositionClickListener;
import app.util.CharLimit;
import app.support.AppUtils;

import de.brivoza.app.R;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public class GalleryTemplateBinding extends PriceFilterBinding implements PositionClickListener.ClickCallback {
    /**
     * Dirty bits: 0x1 view model replaced or changed as a whole, 0x2 selectedPath, 0x4 coinSlider,
     * 0x8 view-model property 24, 0x10 property 71, 0x20 full refresh. 0x40 to 0x200 are set only
     * inside executeBindings, to record which branch of a visibility choice was taken. The field
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * The four listeners are built once in the constructor and are attached only on a full
     * refresh.
     */
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;
    public final Button mboundView10;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final LinearLayout mboundView5;
    public final ImageView mboundView6;
    public final TextView mboundView8;
    public final Button mboundView9;
    // listeners
    // writes the seek bar position back into the view model's coin slider
    public InverseBindingListener progressCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When no view model or no coinSlider is set, the position is read but not stored
            // anywhere.
            int progress = priceRange.getProgress();
            MediaOfferViewModel vm = viewModel;
            if (((vm != null))) {
                if (vm.coinSlider != null) {
                    vm.coinSlider.set(progress);
                }
            }
        }
    };

    public GalleryTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 11 views tagged 0 to 10. Indices 0, 1, 7 and 2 go to the
        // superclass as the content frame, loading frame, seek bar and thumbnail; the rest become
        // the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null)
        );
    }
    private GalleryTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model, 1 for selectedPath, 2 for coinSlider,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (RangeSeekBarWithText) bindings[7]
            , (SquareByWidthImageView) bindings[2]
            );
        this.contentFrame.setTag(null);
        this.loadingFrame.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.priceRange.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener1 = new PositionClickListener(this, 4);
        mAndroidViewViewOnClickListener2 = new PositionClickListener(this, 2);
        mAndroidViewViewOnClickListener3 = new PositionClickListener(this, 3);
        mAndroidViewViewOnClickListener4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is part of every mask, so this one bit
                // refreshes everything, including attaching the listeners.
                mDirtyFlags = 0x20L;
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
    public void setViewModel(MediaOfferViewModel ViewModel) {
        // Registering slot 0 moves the observer from the old view model to the new one, so
        // property changes reach onChangeViewModel. It runs before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. fieldId is the property id inside
        // that observable, where 0 means the whole object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MediaOfferViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPath((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCoinSlider((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MediaOfferViewModel ViewModel, int fieldId) {
        // Id 0 is handled like setViewModel. Id 24 sets 0x8, which refreshes only the seek bar
        // text (mask 0x29). Id 71 sets 0x10, which refreshes only the converted price (mask 0x31).
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPath(ObservableField<String> ViewModelSelectedPath, int fieldId) {
        // 0x2 feeds only the thumbnail block (mask 0x23).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoinSlider(ObservableInt ViewModelCoinSlider, int fieldId) {
        // 0x4 feeds only the seek bar progress (mask 0x25).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the bind
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaOfferViewModel viewModel = this.viewModel;
        int viewModelShowDetailsViewVISIBLEViewGONE = 0;
        java.lang.String estimatedDuration = null;
        boolean showDetails = false;
        CharLimit viewModelCoinStepper = null;
        java.lang.String coinsString = null;
        java.lang.String viewModelSelectedPathGet = null;
        java.lang.String coinsString2 = null;
        int viewModelCoinSliderValue = 0;
        boolean detailsVisible = false;

        // 0x3f is the union of all six input bits, so this block is skipped only when no input bit
        // is set.
        if ((((dirtyFlags & 0x3fL) != 0))) {
                // Zero coins shows the common "free" string. Any other count uses the plural form
                // for that count, so 1 and 5 can get different wording. With no view model the
                // text stays null.
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                    int coins = viewModel.coinSlider.get();
                    coinsString = ((coins == 0) ? (ResourceUtils.getString(R.string.common_free)) : (ResourceUtils.getQuantityString(R.plurals.profile_coins, coins)));
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    ObservableField<String> viewModelSelectedPath = null;
                    if (viewModel != null) {
                        // read viewModel.selectedPath
                        viewModelSelectedPath = viewModel.selectedPath;
                    }
                    // Slot 1 is registered again on each pass, so a new view model's selectedPath
                    // is observed and the old one is dropped. Passing null ends observation.
                    updateRegistration(1, viewModelSelectedPath);

                    if (viewModelSelectedPath != null) {
                        // read viewModel.selectedPath.get()
                        viewModelSelectedPathGet = viewModelSelectedPath.get();
                    }
                }
                // Worked example: progress 3725 gives 3725 % 3600 = 125, then 125 / 60 = 2, and
                // 3725 % 60 = 5, so the text is "02:05"; whole hours are dropped. With no view
                // model, showDetails stays false and the stepper stays null.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // minutes and seconds of the duration
                        estimatedDuration = java.lang.String.format("%02d:%02d", viewModel.progress % 3600 / 60, viewModel.progress % 60);
                        showDetails = viewModel.statisticsEnabled;
                        viewModelCoinStepper = viewModel.coinStepper;
                    }
                    // The 0x200 bit set here is what allows the isBusy read later in this same
                    // pass.
                    if (showDetails) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Worked example: 50 coins at an EUR rate of 0.1 gives 5.0, which MoneyFormat
                // formats and priceFormat combines with the plural coin text.
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    java.lang.String priceFormat = ResourceUtils.getString(R.string.gallery_template_converted_price);
                    java.lang.String coinsText = ResourceUtils.getQuantityString(R.plurals.profile_coins, viewModel.coinSlider.get());
                    int coins = viewModel.coinSlider.get();
                    ExchangeRates currentRates = viewModel.offers.get();
                    // A null offers value is replaced by an empty ExchangeRates, so the rate
                    // lookup never runs on null.
                    ExchangeRates rates = currentRates == null ? new ExchangeRates() : currentRates;
                    double coinAmount = coins;
                    coinsString2 = java.lang.String.format(priceFormat, coinsText, MoneyFormat.Companion.format(rates.getRateOrDefault("EUR", 0.0) * coinAmount));
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    ObservableInt viewModelCoinSlider = null;
                    if (viewModel != null) {
                        // read viewModel.coinSlider
                        viewModelCoinSlider = viewModel.coinSlider;
                    }
                    // Slot 2 follows the same re-registration as slot 1, so coinSlider changes
                    // come in through onChangeViewModelCoinSlider.
                    updateRegistration(2, viewModelCoinSlider);

                    if (viewModelCoinSlider != null) {
                        // read viewModel.coinSlider.get()
                        viewModelCoinSliderValue = viewModelCoinSlider.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
                // read !viewModel.isBusy
                detailsVisible = !(viewModel != null ? viewModel.isBusy : false);
        }
        // Details show only when statisticsEnabled is true and isBusy is false. Enabled and not
        // busy keeps the visibility local at 0, which is View.VISIBLE. Busy, disabled or no view
        // model gives View.GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                if (!showDetails) {
                    detailsVisible = false;
                }
                if (detailsVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (!detailsVisible) {
                    viewModelShowDetailsViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // One visibility value hides or shows the details row, the converted price text and
            // the seek bar together.
            AppUtils.setSnackbarView(this.contentFrame, viewModelCoinStepper);
            TextViewBindingAdapter.setText(this.mboundView4, estimatedDuration);
            this.mboundView5.setVisibility(viewModelShowDetailsViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelShowDetailsViewVISIBLEViewGONE);
            this.priceRange.setVisibility(viewModelShowDetailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView10.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.mboundView3.setOnClickListener(mAndroidViewViewOnClickListener4);
            this.mboundView6.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.mboundView9.setOnClickListener(mAndroidViewViewOnClickListener3);
            // The bar's maximum is the span between the two coin limit resources. For example,
            // limits of 10 and 100 would give a maximum of 90.
            AppUtils.setSeekMax(this.priceRange, this.priceRange.getResources().getInteger(R.integer.max_media_coins) - this.priceRange.getResources().getInteger(R.integer.min_media_coins));
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.priceRange, progressCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, coinsString2);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With no view model the bar is set to 0.
            SeekBarCompatBindingAdapter.setProgress(this.priceRange, viewModelCoinSliderValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.priceRange, coinsString);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // A null path clears the image. Otherwise the path string is parsed as a URI.
            this.thumbnail.setImageURI(((viewModelSelectedPathGet == null) ? (null) : (Uri.parse(viewModelSelectedPathGet))));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read once, so each case checks the same reference for null. Positions
        // with no case do nothing.
        MediaOfferViewModel viewModel = this.viewModel;

        switch(position) {
            case 1: {
                // TextUtils.isEmpty rejects both null and "", so playback starts only when there
                // is a file path.
                if (viewModel != null && !TextUtils.isEmpty(viewModel.filePath)) {
                    viewModel.withFragment(new OpenVideoPlayerAction(viewModel));
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    final Context context = this.getRoot().getContext();
                    // The dialog uses the root view's context and needs the view model only as a
                    // guard.
                    AlertDialogs.companion.showDialogWithDefaults(context, R.string.info_dialog_image_or_video_price_title, R.string.info_dialog_image_or_video_price_text,
                        R.string.common_ok, R.string.common_cancel, IgnoreBooleanAction.INSTANCE, 1);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.withFragment(new OpenMediaSelectionAction(viewModel));
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    // The path is read at click time. If none is selected, the stepper shows an
                    // error message and the screen stays open; otherwise the path is handed to
                    // SetResultAndFinishAction.
                    final java.lang.String selectedPath = viewModel.selectedPath.get();
                    if ((selectedPath == null)) {
                        viewModel.coinStepper.showMessage(R.string.camera_error_video);
                    } else {
                        viewModel.withFragment(new SetResultAndFinishAction(viewModel, selectedPath));
                    }
                }
                break;
            }
        }
    }
}
