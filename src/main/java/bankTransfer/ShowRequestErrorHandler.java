/*
 * Error handler bound to a BankTransferViewModel: it hides the keyboard, sets the loading
 * indicator to 1, clears the submitting flag, and queues the exception's resolved message, passing
 * the unable-to-request-payment string resource.
 */
package bankTransfer;

import app.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowRequestErrorHandler extends Lambda implements Function1 {
	public final BankTransferViewModel viewModel;

	@Override public Object invoke(Object e) {
		// The argument must be an ApiException; any other type throws ClassCastException here.
		ApiException e2 = (ApiException) e;

		viewModel.withContext(HideKeyboardOnErrorAction.instance);
		viewModel.loadingIndicator.set(1);
		viewModel.isSubmitting.set(false);
		viewModel.messageQueue.post(e2.resolveMessage(de.brivoza.app.R.string.bank_transfer_error_unable_to_request_payment));

		return Unit.INSTANCE;
	}

	public ShowRequestErrorHandler(BankTransferViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
}
