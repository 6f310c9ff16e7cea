package app.jalvivel.ui;

import android.content.Intent;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;
import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

public final class PayPalLauncher extends yh.g_2 implements l_2 {
   public final double convertedAmount;
   public final int amountCoins;

   public PayPalLauncher(int amountCoins, double convertedAmount) {
      super(1);
      this.amountCoins = amountCoins;
      this.convertedAmount = convertedAmount;
   }

   public Object invoke(Object value) {
      JalviVelSelectionActivity activity = (JalviVelSelectionActivity)value;
      b_2.o(activity, "$this$onUI");
      int coins = this.amountCoins;
      double amount = this.convertedAmount;
      // Uses the same extra keys and types as the bank-transfer launcher, so both payment screens
      // get identical input.
      Intent intent = (new Intent(activity, PayPalActivity.class)).putExtra("EXTRA_AMOUNT_COINS", coins).putExtra("EXTRA_CONVERTED_AMOUNT", amount);
      b_2.m(intent, "Intent(context, PayPalAc…_AMOUNT, convertedAmount)");
      // Request code 18 tells this result apart from the bank-transfer flow, which uses 19.
      activity.startActivityForResult(intent, 18);
      return mh.g_2.a;
   }
}
