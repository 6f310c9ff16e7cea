package app.jalvivel.ui;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;

import app.util.ResourceUtils;
import u.b_2;

import kotlin.jvm.functions.l_2;

public final class ClaimSelectionRefreshAction extends yh.g_2 implements l_2 {
   public static final ClaimSelectionRefreshAction INSTANCE = new ClaimSelectionRefreshAction();

   public ClaimSelectionRefreshAction() {
      super(1);
   }

   /**
    * Hides the loading indicator that ClaimSelectionUiAction shows.
    */
   public Object invoke(Object value) {
      JalviVelSelectionActivity activity = (JalviVelSelectionActivity)value;
      b_2.o(activity, "$this$onUI");
      ResourceUtils.hideLoading(activity);
      return mh.g_2.a;
   }
}
