/*
 * Stateless one-argument function, shared through its static instance, that hides the soft
 * keyboard for the bank-transfer activity it receives; RequestPaymentClickHandler runs it first.
 */
package bankTransfer;

import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.ResourceUtils;

public final class HideKeyboardAction extends Lambda implements Function1 {
	public static final HideKeyboardAction instance = new HideKeyboardAction();
	public HideKeyboardAction() {
		super(1);
	}

	@Override public Object invoke(Object obj) {
		BankTransferActivity onUI = (BankTransferActivity) obj;

		ResourceUtils.hideKeyboard(onUI);

		return Unit.INSTANCE;
	}
}
