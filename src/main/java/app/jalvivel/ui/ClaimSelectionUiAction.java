/*
 * Shows the loading indicator on the given ClaimSelectionActivity, the counterpart of the two hide
 * actions; it is stateless and shared through INSTANCE.
 */
package app.jalvivel.ui;

import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ClaimSelectionUiAction extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final ClaimSelectionUiAction INSTANCE = new ClaimSelectionUiAction();

   public ClaimSelectionUiAction() {
      super(1);
   }

   public Object invoke(Object value) {
      ClaimSelectionActivity activity = (ClaimSelectionActivity)value;
      // A null activity throws here before any UI work is done.
      Intrinsics.checkNotNullParameter(activity, "$this$onUI");
      ResourceUtils.showLoading(activity);
      return kotlin.Unit.INSTANCE;
   }
}
