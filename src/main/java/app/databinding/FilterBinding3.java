/*
 * Declares the binding for the offer-creation dialog layout. It exposes the apply button,
 * container, two range seek bars with text, title and icon, plus one bindable dialog view model
 * that subclasses bind through setFilter. inflate builds the layout with no parent and without
 * attaching, through the default binding component. The caller therefore has to place the returned
 * root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public abstract class FilterBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.Button applyButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText distanceSeekBar;
    @NonNull
    public final androidx.emoji.widget.EmojiTextView titleView;
    @NonNull
    public final de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText priceSeekBar;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * The view model read by subclasses when they write values into the views.
     */
    @Bindable
    public app.dialogs.OfferDialogViewModel filter;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The price and distance label views are received but not stored, so they are reachable only
     * through the root view. Subclasses must pass views in exactly this positional order.
     */
    public FilterBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.Button applyButton
        , android.widget.FrameLayout container
        , de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText priceSeekBar
        , android.widget.TextView priceLabel
        , de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText distanceSeekBar
        , android.widget.TextView distanceLabel
        , androidx.emoji.widget.EmojiTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.container = container;
        this.distanceSeekBar = distanceSeekBar;
        this.titleView = titleView;
        this.priceSeekBar = priceSeekBar;
        this.iconView = iconView;
    }
    public abstract void setFilter(@Nullable app.dialogs.OfferDialogViewModel Filter);

    @NonNull
    public static FilterBinding3 inflate(@NonNull LayoutInflater inflater) {
        return (FilterBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_create, null, false, DataBindingUtil.getDefaultComponent());
    }
}
