/*
 * RecyclerView adapter whose constructor argument picks one row kind for the whole list. 0 binds
 * Country items into holder_country rows; any other value binds ShopItem items into
 * holder_shop_item rows with a shaded background and a euro price. The same value also picks how
 * the item count is computed. Items and the click listener come from ObservableListAdapter.
 */
package app.shop;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.adapter.ObservableListAdapter;

import app.ui.holder.BindingViewHolder;

import app.databinding.CountryBinding;
import app.databinding.CoinsShopBonusBinding;
import app.databinding.ItemActionBinding2;

import de.brivoza.app.R;
import de.brivoza.app.model.common.ShopItem;
import de.brivoza.app.model.common.cities.Country;

import app.chat.bubble.SplitBubbleDrawable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.shop3.OfferClickHandler;
import app.shop3.ShopItemViewHolder;

import app.util.ResourceUtils;

public final class MixedListAdapter extends ObservableListAdapter {
    /**
     * Fixed per adapter, not per position: every row uses the same layout, and all items must be
     * of the matching type or the casts in onBindViewHolder fail.
     */
    public final int viewType;

    public MixedListAdapter(int i) {
        super();
        this.viewType = i;
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 1:
                // Only 1 counts items directly; 0 and other values use the parent's count.
                return this.items.size();
            default:
                return super.getItemCount();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0: {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
                Country country = (Country) this.items.get(i);
                Function2 clickListener = this.itemClickListener;
                Intrinsics.checkNotNullParameter(country, "country");
                // The holder itself is set as the binding's view model; executePendingBindings
                // applies the values at once, so a recycled row does not briefly show the previous
                // country.
                bindingViewHolder.binding.setViewModel(bindingViewHolder);
                bindingViewHolder.binding.setCountry(country);
                bindingViewHolder.binding.setCountryListener(clickListener);
                bindingViewHolder.binding.executePendingBindings();
                return;
            }
            default: {
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(shopItemViewHolder, "holder");
                ShopItem shopItem = (ShopItem) this.items.get(i);
                // The list size feeds the shading, so the same position shades differently when
                // the list length changes.
                int size = this.items.size();
                Function2 clickListener = this.itemClickListener;
                Intrinsics.checkNotNullParameter(shopItem, "item");
                // Rows get darker down the list; the text turns white once the background is dark.
                float[] hsv = new float[3];
                int textColor = -16777216;
                Color.colorToHSV(-16777216, hsv);
                // Brightness falls linearly from 1.0 on the first row to 0.0 on the last. With 5
                // items, positions 0, 2 and 4 get 1.0, 0.5 and 0.0; a single item gets 1.0, which
                // also avoids dividing by zero.
                hsv[2] = size > 1 ? 1.0F - (float) i / (size - 1) : 1.0F;
                int backgroundColor = Color.HSVToColor(hsv);
                // The test is strictly greater, so 0.5 already switches the text; with 5 items,
                // rows 2 to 4 get -1 as text color.
                if (!(hsv[2] > 0.5)) {
                    textColor = -1;
                }
                ((CoinsShopBonusBinding) shopItemViewHolder.binding).container.setBackground(new SplitBubbleDrawable(backgroundColor, textColor));
                shopItemViewHolder.binding.setTotalCount(textColor);
                shopItemViewHolder.binding.setSelectedIndex(shopItem.getBonus());
                shopItemViewHolder.binding.setTitle(String.valueOf(shopItem.getCoins()));
                // The coin count picks the plural form of the subtitle.
                shopItemViewHolder.binding.setSubtitle(ResourceUtils.getQuantityString(R.plurals.shop_coins, shopItem.getCoins()));
                ItemActionBinding2 binding = shopItemViewHolder.binding;
                // Only the EUR entry of the price map is read; a missing entry formats as zero.
                Float price = (Float) shopItem.getPrice().get("EUR");
                double d = price != null ? price.floatValue() : 0.0;
                DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.getDefault());
                // The pattern needs no integer digit and always shows two decimals with the
                // default locale's separators: 4.99f widens to about 4.98999977 and prints as
                // 4.99, or 4,99 under a comma locale, and zero prints as .00.
                String formatted = new DecimalFormat("##.00", instance).format(d);
                Intrinsics.checkNotNullExpressionValue(formatted, "df.format(balance)");
                binding.setActionLabel(formatted + "€");
                shopItemViewHolder.binding.setOnClick(new OfferClickHandler(clickListener, shopItemViewHolder, shopItem, 0));
                shopItemViewHolder.binding.executePendingBindings();
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int countryVariableId = CountryBinding.NO_ID;
                DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
                // Inflated without attaching to the parent, since RecyclerView adds item views
                // itself; the parent still supplies layout parameters.
                CountryBinding countryBinding = (CountryBinding) DataBindingUtil.inflate(inflater, R.layout.holder_country, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(countryBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new BindingViewHolder(countryBinding);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int shopItemVariableId = ItemActionBinding2.noVariableId;
                DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
                ItemActionBinding2 itemActionBinding = (ItemActionBinding2) DataBindingUtil.inflate(inflater, R.layout.holder_shop_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(itemActionBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                // The holder type returned here must match the cast in onBindViewHolder for the
                // same viewType.
                return new ShopItemViewHolder(itemActionBinding);
            }
        }
    }
}
