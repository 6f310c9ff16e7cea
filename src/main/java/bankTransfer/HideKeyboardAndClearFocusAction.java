/*
 * Singleton function that removes focus from whichever view in the bank-transfer activity holds
 * it, between the keyboard-hide preparation helper and the keyboard restore helper.
 */
package bankTransfer;

import android.app.Activity;
import android.view.View;

import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.ResourceUtils;

public final class HideKeyboardAndClearFocusAction extends Lambda implements Function1 {
	public static final HideKeyboardAndClearFocusAction instance = new HideKeyboardAndClearFocusAction();
	public HideKeyboardAndClearFocusAction() {
		super(1);
	}

	@Override public Object invoke(Object obj) {
		Activity onUI = (BankTransferActivity) obj;

		ResourceUtils.prepareKeyboardHide(onUI);
		View view = onUI.getCurrentFocus();
		// getCurrentFocus returns null when no view has focus; the clear step is then skipped, but
		// the restore call still runs.
		if (view != null) view.clearFocus();
		ResourceUtils.restoreKeyboard(onUI);

		return Unit.INSTANCE;
	}
}
