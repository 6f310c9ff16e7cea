/*
 * Opens the PayPal payment screen from a ClaimSelectionActivity, sending the captured coin count
 * and converted amount as intent extras; it works like BankTransferLauncher except for the target
 * activity and request code.
 */
package app.jalvivel.ui;

import android.content.Intent;

import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;
import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PayPalLauncher extends kotlin.jvm.internal.Lambda implements Function1 {
   public final double convertedAmount;
   public final int amountCoins;

   public PayPalLauncher(int amountCoins, double convertedAmount) {
      super(1);
      this.amountCoins = amountCoins;
      this.convertedAmount = convertedAmount;
   }

   public Object invoke(Object value) {
      ClaimSelectionActivity activity = (ClaimSelectionActivity)value;
      Intrinsics.checkNotNullParameter(activity, "$this$onUI");
      int coins = this.amountCoins;
      double amount = this.convertedAmount;
      Intent intent = (new Intent(activity, PayPalActivity.class)).putExtra("EXTRA_AMOUNT_COINS", coins).putExtra("EXTRA_CONVERTED_AMOUNT", amount);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, PayPalAc…_AMOUNT, convertedAmount)");
      // Request code 18 tells this result apart from the bank-transfer launch's 19 in the
      // activity's onActivityResult.
      activity.startActivityForResult(intent, 18);
      return kotlin.Unit.INSTANCE;
   }
}
