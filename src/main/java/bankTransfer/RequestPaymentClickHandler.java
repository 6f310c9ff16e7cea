/*
 * One-argument handler bound to a BankTransferViewModel that ignores its argument and, in this
 * order, hides the keyboard, sets the loading indicator to 1, clears the submitting flag and
 * finishes the activity with an OK result.
 */
package bankTransfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestPaymentClickHandler extends Lambda implements Function1 {
	public final BankTransferViewModel viewModel;

	@Override public Object invoke(Object it) {

		viewModel.withContext(HideKeyboardAction.instance);
		viewModel.loadingIndicator.set(1);
		viewModel.isSubmitting.set(false);
		viewModel.withContext(FinishWithOkResultAction.instance);

		return Unit.INSTANCE;
	}

	public RequestPaymentClickHandler(BankTransferViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
}
