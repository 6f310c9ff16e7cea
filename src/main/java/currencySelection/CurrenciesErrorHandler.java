/*
 * Failure callback for the currency load: it ignores the throwable and sets loadTrigger to 1, the
 * same value CurrenciesLoadedHandler sets after success, but leaves the list unchanged.
 */
package currencySelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrenciesErrorHandler extends Lambda implements Function1 {
	public final CurrencySelectionViewModel viewModel;

	public CurrenciesErrorHandler(CurrencySelectionViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override public Object invoke(Object obj) {
		Throwable it = (Throwable) obj;
		viewModel.loadTrigger.set(1);
		return Unit.INSTANCE;
	}
}
