/*
 * Singleton function with the same body as HideKeyboardAction, hiding the keyboard for the
 * bank-transfer activity; ShowRequestErrorHandler runs it before it queues an error message.
 */
package bankTransfer;

import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.ResourceUtils;

public final class HideKeyboardOnErrorAction extends Lambda implements Function1 {
	public static final HideKeyboardOnErrorAction instance = new HideKeyboardOnErrorAction();
	public HideKeyboardOnErrorAction() {
		super(1);
	}

	@Override public Object invoke(Object obj) {
		BankTransferActivity onUI = (BankTransferActivity) obj;

		ResourceUtils.hideKeyboard(onUI);

		return Unit.INSTANCE;
	}
}
