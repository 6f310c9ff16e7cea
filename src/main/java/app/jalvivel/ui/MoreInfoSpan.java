/*
 * Clickable text span for a ClaimSelectionActivity: a tap opens an info dialog with OK and Cancel
 * buttons whose result is ignored through BooleanNoOpLambda, and the span is drawn underlined.
 */
package app.jalvivel.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.dialogs.AlertDialogs;

import de.brivoza.app.R;
import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MoreInfoSpan extends ClickableSpan {
   public final ClaimSelectionActivity activity;

   public MoreInfoSpan(ClaimSelectionActivity activity) {
      this.activity = activity;
   }

   public void onClick(View textView) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      ClaimSelectionActivity activity = this.activity;
      Objects.requireNonNull(activity);
      AlertDialogs.companion.showDialogWithDefaults(activity, R.string.claim_coins_title, R.string.claim_coins_more_info_dialog_text, R.string.common_ok, R.string.common_cancel, BooleanNoOpLambda.INSTANCE, 1);
   }

   public void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
      // Without a call to super, ClickableSpan's default link colour is not applied; the text
      // keeps its own colour and only gains the underline.
      ds.setUnderlineText(true);
   }
}
