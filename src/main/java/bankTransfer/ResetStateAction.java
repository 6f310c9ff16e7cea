/*
 * No-argument action bound to a BankTransferViewModel that runs the focus-clearing keyboard action
 * on the activity and then sets the loading indicator to 3.
 */
package bankTransfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
	public final BankTransferViewModel viewModel;

	@Override public Object invoke() {

		/* Hide keyboard & clear focus. */
		viewModel.withContext(HideKeyboardAndClearFocusAction.instance);

		viewModel.loadingIndicator.set(3);

		return Unit.INSTANCE;
	}

	public ResetStateAction(BankTransferViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}
}
