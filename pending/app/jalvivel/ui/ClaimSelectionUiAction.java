package app.jalvivel.ui;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;

import app.util.ResourceUtils;
import u.b_2;

import kotlin.jvm.functions.l_2;

public final class ClaimSelectionUiAction extends yh.g_2 implements l_2 {
   public static final ClaimSelectionUiAction INSTANCE = new ClaimSelectionUiAction();

   public ClaimSelectionUiAction() {
      super(1);
   }

   /**
    * Shows the loading indicator on the activity. One shared instance is enough because the action
    * holds no state.
    */
   public Object invoke(Object value) {
      JalviVelSelectionActivity activity = (JalviVelSelectionActivity)value;
      b_2.o(activity, "$this$onUI");
      ResourceUtils.showLoading(activity);
      return mh.g_2.a;
   }
}
