/*
 * Hides the loading indicator on the ClaimSelectionActivity it is given; it holds no state, so the
 * single INSTANCE is shared.
 */
package app.jalvivel.ui;

import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ClaimSelectionRefreshAction extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final ClaimSelectionRefreshAction INSTANCE = new ClaimSelectionRefreshAction();

   public ClaimSelectionRefreshAction() {
      super(1);
   }

   public Object invoke(Object value) {
      ClaimSelectionActivity activity = (ClaimSelectionActivity)value;
      // A null activity throws here before any UI work is done.
      Intrinsics.checkNotNullParameter(activity, "$this$onUI");
      ResourceUtils.hideLoading(activity);
      return kotlin.Unit.INSTANCE;
   }
}
