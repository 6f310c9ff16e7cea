package app.jalvivel.ui;

import android.content.Intent;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;
import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

public final class BankTransferLauncher extends yh.g_2 implements l_2 {
   public final double convertedAmount;
   public final int amountCoins;

   public BankTransferLauncher(int amountCoins, double convertedAmount) {
      super(1);
      this.amountCoins = amountCoins;
      this.convertedAmount = convertedAmount;
   }

   public Object invoke(Object value) {
      JalviVelSelectionActivity activity = (JalviVelSelectionActivity)value;
      b_2.o(activity, "$this$onUI");
      int coins = this.amountCoins;
      double amount = this.convertedAmount;
      // Passes the coin amount as an int and the converted amount as a double under these two
      // extra keys.
      Intent intent = (new Intent(activity, BankTransferActivity.class)).putExtra("EXTRA_AMOUNT_COINS", coins).putExtra("EXTRA_CONVERTED_AMOUNT", amount);
      b_2.m(intent, "Intent(context, BankTran…_AMOUNT, convertedAmount)");
      // Request code 19 tells this result apart from the PayPal flow, which uses 18.
      activity.startActivityForResult(intent, 19);
      return mh.g_2.a;
   }
}
