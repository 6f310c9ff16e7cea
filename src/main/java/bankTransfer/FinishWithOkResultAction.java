/*
 * Singleton Kotlin function that, when run against the bank-transfer activity, marks its result as
 * OK and closes it.
 */
package bankTransfer;

import android.app.Activity;

import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishWithOkResultAction extends Lambda implements Function1 {
	public static final FinishWithOkResultAction instance = new FinishWithOkResultAction();
	public FinishWithOkResultAction() {
		super(1);
	}

	@Override public Object invoke(Object obj) {
		Activity onUI = (BankTransferActivity) obj;

		// The result must be set before finish so that it is delivered to the activity that
		// started this one.
		onUI.setResult(Activity.RESULT_OK);
		onUI.finish();

		return Unit.INSTANCE;
	}
}
