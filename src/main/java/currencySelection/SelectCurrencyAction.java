/*
 * Returns the chosen currency to the caller of the currency-selection activity: it sets an OK
 * result whose Intent carries the currency under EXTRA_CURRENCY_RESULT, then finishes the
 * activity.
 */
package currencySelection;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectCurrencyAction extends Lambda implements Function1 {
	public final Currency currency;

	@Override public Object invoke(Object obj) {
		Activity onUI = (CurrencySelectionActivity) obj;

		// The result is set before finish so that the caller receives it.
		onUI.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_CURRENCY_RESULT", currency));
		onUI.finish();

		return Unit.INSTANCE;
	}

	public SelectCurrencyAction(Currency currency) {
		super(1);
		this.currency = currency;
	}
}
