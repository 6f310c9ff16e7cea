/*
 * Opens the bank-transfer payment screen from a ClaimSelectionActivity, passing the coin count and
 * converted amount captured at construction as intent extras.
 */
package app.jalvivel.ui;

import android.content.Intent;

import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;
import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class BankTransferLauncher extends kotlin.jvm.internal.Lambda implements Function1 {
   public final double convertedAmount;
   public final int amountCoins;

   public BankTransferLauncher(int amountCoins, double convertedAmount) {
      super(1);
      this.amountCoins = amountCoins;
      this.convertedAmount = convertedAmount;
   }

   public Object invoke(Object value) {
      ClaimSelectionActivity activity = (ClaimSelectionActivity)value;
      Intrinsics.checkNotNullParameter(activity, "$this$onUI");
      int coins = this.amountCoins;
      double amount = this.convertedAmount;
      // The receiving activity has to read the same two extra keys.
      Intent intent = (new Intent(activity, BankTransferActivity.class)).putExtra("EXTRA_AMOUNT_COINS", coins).putExtra("EXTRA_CONVERTED_AMOUNT", amount);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, BankTran…_AMOUNT, convertedAmount)");
      // Request code 19 identifies this launch when its result returns to the activity's
      // onActivityResult; PayPalLauncher uses 18.
      activity.startActivityForResult(intent, 19);
      return kotlin.Unit.INSTANCE;
   }
}
