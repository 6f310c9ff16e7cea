/*
 * A single click listener with two behaviours, chosen by variant. Variant 0 reports a shop item
 * row click to a Function2, passing the row's adapter position and item. Any other variant builds
 * a SessionOffer from an offer dialog's totals, passes it to a Function1, then dismisses the
 * dialog. The callback, source and target fields are untyped, so the caller must pass the types
 * each variant casts to, or onClick throws ClassCastException.
 */
package app.shop3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.brivoza.app.model.api.session.SessionOffer;
import de.brivoza.app.model.common.ShopItem;

import app.dialogs.OfferDialogViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OfferClickHandler implements View.OnClickListener {
    /**
     * 0 selects the shop item click; every other value selects sending an offer.
     */
    public final int variant;
    public final Object callback;
    public final Object source;
    public final Object target;

    public OfferClickHandler(Function<?> function, Object obj, Object obj2, int i) {
        this.variant = i;
        this.callback = function;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Function2 onItemClick = (Function2) this.callback;
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) this.source;
                ShopItem shopItem = (ShopItem) this.target;
                // A null callback makes a row click do nothing. The offer branch has no such
                // check.
                if (onItemClick != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to a position.
                    onItemClick.invoke(shopItemViewHolder.getAdapterPosition(), shopItem);
                    return;
                }
                return;
            default:
                Function1 onSend = (Function1) this.callback;
                // Example: a total time of 2 is sent as 2 × 86,400,000 = 172,800,000 ms, computed
                // as a long.
                OfferDialogViewModel offerDialogViewModel = (OfferDialogViewModel) this.source;
                AlertDialog dialog = (AlertDialog) this.target;
                // offer time is given in days and sent in milliseconds
                onSend.invoke(new SessionOffer(offerDialogViewModel.getTotalOfferCoins(), Long.valueOf(offerDialogViewModel.getTotalOfferTime() * ((long) 86400000))));
                // The dismiss runs only after onSend returns, so if onSend throws, the dialog
                // stays open.
                dialog.dismiss();
                return;
        }
    }
}
