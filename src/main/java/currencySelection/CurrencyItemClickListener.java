/*
 * One View.OnClickListener whose behaviour is fixed by the constructor used. The same holder,
 * callback and argument fields hold either a currency row's holder and currency or a progress
 * dialog's binding and dialog.
 */
package currencySelection;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressButtonsBinding;

import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.util.view.ProgressFrameLayout;

import kotlin.jvm.functions.Function2;

/* Shared click listener: type 0 handles a currency item click, type 1 the reject button of a progress dialog. */
public final class CurrencyItemClickListener implements View.OnClickListener {
	/**
	 * Set to 0 by the currency-row constructor and to 1 by the dialog constructor; onClick treats
	 * any value other than 0 as the dialog case.
	 */
	public final int clickType;
	public final Object holder;
	public final Function2 clickCallback;
	public final Object argument;

	@Override
	public final void onClick(View v) {
		switch (clickType) {
			case 0: {
				Function2 callback = this.clickCallback;
				RecyclerView.ViewHolder holder = (CurrencyViewHolder) this.holder;
				Currency currency = (Currency) this.argument;

				if (callback != null) {
					// The position is read at click time rather than bind time; RecyclerView
					// returns NO_POSITION (-1) once the holder is no longer bound to a position.
					callback.invoke(holder.getAdapterPosition(), currency);
				}
				return;
			}
			default: {
				ProgressButtonsBinding holderBinding = (ProgressButtonsBinding) this.holder;
				Function2 dialogCallback = this.clickCallback;
				AlertDialog dialog = (AlertDialog) this.argument;

				ProgressFrameLayout progressContainer = holderBinding.progressContainer;
				ProgressFrameLayout.animateProgress(progressContainer, true, false, 2);
				// This branch has no null check, so the dialog constructor needs a non-null
				// callback; it receives the dialog and FALSE after the progress animation starts.
				dialogCallback.invoke(dialog, Boolean.FALSE);
				return;
			}
		}
	}

	public CurrencyItemClickListener(ProgressButtonsBinding binding, Function2 onAccept, AlertDialog dialog) {
		this.clickType = 1;
		this.holder = binding;
		this.clickCallback = onAccept;
		this.argument = dialog;
	}

	public CurrencyItemClickListener(Function2 clickCallback, CurrencyViewHolder holder, Currency currency) {
		this.clickType = 0;
		this.clickCallback = clickCallback;
		this.holder = holder;
		this.argument = currency;
	}
}
