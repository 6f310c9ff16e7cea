/*
 * Binds an OfferDialogViewModel to an offer dialog: a title, an image whose background depends on
 * sendEnabled, a price line, and two seek bars with text that edit offer time and offer coins in
 * both directions. Each change callback ORs one bit into dirtyFlags under the object's lock and
 * signals a rebind; executeBindings takes and clears the bits, reads and re-registers only the
 * observables they select, then writes only the views they touch. Bit 0x1 (the model) and bit
 * 0x200 (full invalidation) appear in every view's mask, so either refreshes all views, and only
 * 0x200 runs the one-time seek bar setup.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.base.CurrencyFormat;
import androidx.appcompat.content.res.AppCompatResources;
import app.animation.ImageBindingsKt;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import app.dialogs.OfferDialogViewModel;
import app.rates.ExchangeRates;
import app.util.ResourceUtils;
import app.support.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.user.UserPrefs;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public class OfferSettingsBinding extends FilterBinding3 {

    /**
     * Views found by id rather than by binding tag, placed in slots 6 to 9 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.durationTitle, 7);
        sViewsWithIds.put(R.id.priceTitle, 8);
        sViewsWithIds.put(R.id.btnStartChat, 9);
    }

    // views
    public final TextView titleView2;

    public final SquareByWidthImageView imageView;

    /**
     * Inverse listener for priceSeekBar: copies its progress into filter.offerTime and ignores the
     * change while the model or field is null. The write fires onChangeFilterOfferTime, so the
     * next pass sets the same progress back on the bar.
     */
    public androidx.databinding.InverseBindingListener offerTimeListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            int progress = priceSeekBar.getProgress();

            OfferDialogViewModel filter_ = filter;
            if (filter_ != null) {
                androidx.databinding.ObservableField<Integer> offerTime = filter_.offerTime;
                if (offerTime != null) {
                    offerTime.set(progress);
                }
            }
        }

    };

    /**
     * Same path from distanceSeekBar into filter.offerCoins, which marks bit 0x20.
     */
    public androidx.databinding.InverseBindingListener offerCoinsListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            int progress = distanceSeekBar.getProgress();

            OfferDialogViewModel filter_ = filter;
            if (filter_ != null) {
                androidx.databinding.ObservableField<Integer> offerCoins = filter_.offerCoins;
                if (offerCoins != null) {
                    offerCoins.set(progress);
                }
            }
        }

    };

    // invalidate flag
    public long dirtyFlags = -1L;

    public OfferSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        // mapBindings fills ten slots that the private constructor casts to view types; a layout
        // whose views differ fails there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OfferSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Six local field slots back registrations 0 to 5, the ids onFieldChange dispatches on.
        super(bindingComponent, root, 6,
                (ImageView) bindings[6],
                (Button) bindings[9],
                (FrameLayout) bindings[0],
                (RangeSeekBarWithText) bindings[3],
                (TextView) bindings[7],
                (RangeSeekBarWithText) bindings[4],
                (TextView) bindings[8],
                (EmojiTextView) bindings[2]
        );

        // Clearing the tags removes the markers mapBindings used to find these views.
        this.container.setTag(null);
        this.priceSeekBar.setTag(null);
        this.imageView = (SquareByWidthImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView2 = (TextView) bindings[5];
        this.titleView2.setTag(null);
        this.distanceSeekBar.setTag(null);
        this.titleView.setTag(null);
        // Storing the binding on the root lets it be looked up again from that view.
        root.setTag(R.id.dataBinding, this);

        // Schedules the first full pass with bit 0x200.
        invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 model, 1 description, 2 title, 3
     * offerTime, 4 sendEnabled, 5 offerCoins; true asks for a rebind, and an unknown slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilter((OfferDialogViewModel) object, fieldId);
            case 1:
                return onChangeFilterDescription((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeFilterTitle((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeFilterOfferTime((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeFilterSendEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeFilterOfferCoins((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole model changed and sets bit 0x1, refreshing every view; ids 22, 20
     * and 13 set 0x40, 0x80 and 0x100, which feed the duration text, the coins text and the price
     * line. Any other property id is ignored.
     */
    private boolean onChangeFilter(OfferDialogViewModel Filter,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each observable field reports only fieldId 0, and its bit selects just the views that read
     * it.
     */
    private boolean onChangeFilterDescription(androidx.databinding.ObservableField FilterDescription,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterTitle(androidx.databinding.ObservableField FilterTitle,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOfferTime(androidx.databinding.ObservableField FilterOfferTime,
                                            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterSendEnabled(androidx.databinding.ObservableBoolean FilterSendEnabled,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOfferCoins(androidx.databinding.ObservableField FilterOfferCoins,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String filterDescriptionGet = null;
        int filterOfferTimeGet = 0;
        String priceText = null;
        Integer filterOfferTimeGet1 = null;
        String durationText = null;
        androidx.databinding.ObservableField<String> filterDescription = null;
        OfferDialogViewModel filter = this.filter;
        boolean filterSendEnabledGet = false;
        String coinsText = null;
        String filterTitleGet = null;
        androidx.databinding.ObservableField<String> filterTitle = null;
        Integer filterOfferCoinsGet = null;
        Drawable drawable = null;
        androidx.databinding.ObservableField<Integer> filterOfferTime = null;
        int filterOfferCoinsGet1 = 0;
        androidx.databinding.ObservableBoolean filterSendEnabled = null;
        androidx.databinding.ObservableField<Integer> filterOfferCoins = null;

        // 0x3ff covers bits 0 to 9; values are computed in this block and views are written after
        // it.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x213 groups model, description and sendEnabled, the inputs of the image
            // binding.
            if ((dirtyFlags & 0x213L) != 0) {
                if (filter != null) {
                    // read filter.description
                    filterDescription = filter.description;
                    // read filter.sendEnabled
                    filterSendEnabled = filter.sendEnabled;
                }
                // Re-registering on every pass moves the listener to the new observable when the
                // model was swapped; passing null drops the old listener.
                updateRegistration(1, filterDescription);
                updateRegistration(4, filterSendEnabled);


                if (filterDescription != null) {
                    // read filter.description.get()
                    filterDescriptionGet = (String) filterDescription.get();
                }
                if (filterSendEnabled != null) {
                    // read filter.sendEnabled.get()
                    filterSendEnabledGet = filterSendEnabled.get();
                }
                if ((dirtyFlags & 0x213L) != 0) {
                    if (filterSendEnabledGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // sendEnabled true picks rect_man_background, false or missing picks
                // rect_woman_background; the drawable goes with the description value to
                // loadImage.
                drawable = AppCompatResources.getDrawable(this.imageView.getContext(), filterSendEnabledGet ? R.drawable.rect_man_background : R.drawable.rect_woman_background);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.title;
                }
                updateRegistration(2, filterTitle);


                if (filterTitle != null) {
                    // read filter.title.get()
                    filterTitleGet = (String) filterTitle.get();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (filter != null) {
                    // read filter.offerTime
                    filterOfferTime = filter.offerTime;
                }
                updateRegistration(3, filterOfferTime);


                if (filterOfferTime != null) {
                    // read filter.offerTime.get()
                    filterOfferTimeGet1 = filterOfferTime.get();
                }

                // safeUnbox turns a null offerTime into 0, so the bar goes back to its start.
                filterOfferTimeGet = ViewDataBinding.safeUnbox(filterOfferTimeGet1);
            }
            // Mask 0x301 fires for the model or for field id 13.
            if ((dirtyFlags & 0x301L) != 0) {
                if (filter != null) {
                    String format = ResourceUtils.getString(R.string.gallery_template_converted_price);
                    String coins = ResourceUtils.getQuantityString(R.plurals.profile_coins, filter.getTotalOfferCoins());
                    int totalOfferCoins = filter.getTotalOfferCoins();
                    // The amount is the "EUR" rate times the coin total, with 0.0 passed as the
                    // fallback rate; for example 200 coins at a rate of 0.05 gives 10.0 for
                    // formatWithSymbol.
                    priceText = String.format(format, new Object[]{coins, CurrencyFormat.INSTANCE.formatWithSymbol(((ExchangeRates) UserPrefs.COIN_RATES.get()).getRateOrDefault("EUR", 0.0) * totalOfferCoins)});
                }
            }
            // Mask 0x241 fires for the model or for field id 22; with a null model durationText
            // stays null.
            if ((dirtyFlags & 0x241L) != 0) {
                if (filter != null) {
                    durationText = ResourceUtils.getQuantityString(R.plurals.common_duration_in_days, filter.getTotalOfferTime());
                }
            }
            // Mask 0x221 covers model and offerCoins; a null value unboxes to progress 0 as with
            // offerTime.
            if ((dirtyFlags & 0x221L) != 0) {
                if (filter != null) {
                    // read filter.offerCoins
                    filterOfferCoins = filter.offerCoins;
                }
                updateRegistration(5, filterOfferCoins);


                if (filterOfferCoins != null) {
                    // read filter.offerCoins.get()
                    filterOfferCoinsGet = filterOfferCoins.get();
                }

                // read offerCoins == null? 0:offerCoins
                filterOfferCoinsGet1 = ViewDataBinding.safeUnbox(filterOfferCoinsGet);
            }
            // Mask 0x281 fires for the model or for field id 20.
            if ((dirtyFlags & 0x281L) != 0) {
                if (filter != null) {
                    coinsText = ResourceUtils.getQuantityString(R.plurals.profile_coins, filter.getTotalOfferCoins());
                }
            }
        }
        // Runs only when invalidateAll set 0x200: each seek bar maximum becomes max minus min from
        // resources, so min 1 and max 30 would give 29, and the inverse listeners are attached
        // here once.
        if ((dirtyFlags & 0x200L) != 0) {

            int priceSeekBarResourcesGetIntegerRMax_offer_time = this.priceSeekBar.getResources().getInteger(R.integer.max_offer_time);

            int priceSeekBarResourcesGetIntegerRMin_offer_time = this.priceSeekBar.getResources().getInteger(R.integer.min_offer_time);

            AppUtils.setSeekMax(this.priceSeekBar, priceSeekBarResourcesGetIntegerRMax_offer_time - priceSeekBarResourcesGetIntegerRMin_offer_time);
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.priceSeekBar, offerTimeListener);

            int distanceSeekBarResourcesGetIntegerRMax_offer_coins = this.distanceSeekBar.getResources().getInteger(R.integer.max_offer_coins);

            int distanceSeekBarResourcesGetIntegerRMin_offer_coins = this.distanceSeekBar.getResources().getInteger(R.integer.min_offer_coins);

            AppUtils.setSeekMax(this.distanceSeekBar, distanceSeekBarResourcesGetIntegerRMax_offer_coins - distanceSeekBarResourcesGetIntegerRMin_offer_coins);
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.distanceSeekBar, offerCoinsListener);
        }
        // Each view is written only when a bit in its mask is set; the masks match the computing
        // blocks above.
        if ((dirtyFlags & 0x209L) != 0) {
            SeekBarCompatBindingAdapter.setProgress(this.priceSeekBar, filterOfferTimeGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.priceSeekBar, durationText);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            ImageBindingsKt.loadImage(this.imageView, filterDescriptionGet, drawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleView2, priceText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            SeekBarCompatBindingAdapter.setProgress(this.distanceSeekBar, filterOfferCoinsGet1);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.distanceSeekBar, coinsText);
        }
        // With a null model filterTitleGet stays null and is still written to the view.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, filterTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x200 already lies in every mask.
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setFilter(OfferDialogViewModel Filter) {
        // Registering slot 0 first routes the new model's property changes to onChangeFilter; bit
        // 0x1 then refreshes every view on the next pass.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
