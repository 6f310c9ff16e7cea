package app.jalvivel.ui;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;

import app.util.ResourceUtils;
import u.b_2;

import kotlin.jvm.functions.l_2;

public final class ClaimSelectionRefreshAltAction extends yh.g_2 implements l_2 {
   public static final ClaimSelectionRefreshAltAction INSTANCE = new ClaimSelectionRefreshAltAction();

   public ClaimSelectionRefreshAltAction() {
      super(1);
   }

   /**
    * Has the same body as ClaimSelectionRefreshAction: it only hides the loading indicator.
    */
   public Object invoke(Object value) {
      JalviVelSelectionActivity activity = (JalviVelSelectionActivity)value;
      b_2.o(activity, "$this$onUI");
      ResourceUtils.hideLoading(activity);
      return mh.g_2.a;
   }
}
