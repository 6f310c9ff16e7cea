/*
 * Runs one of six screen actions on click, picked by kind and applied to target. Each branch casts
 * target to the type its kind expects, so a mismatched pair throws ClassCastException only when
 * clicked. Kinds 1, 4 and default go back through the activity's OnBackPressedDispatcher, while
 * kind 2 calls GalleryActivity.onBackPressed directly; kind 0 opens an email chooser and kind 3
 * reports view heights to a view model.
 */
package ui.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import de.brivoza.app.R;
import de.brivoza.app.ui.blocked.BlockedActivity;
import de.brivoza.app.ui.feedback.FeedbackActivity;
import de.brivoza.app.ui.gallery.GalleryActivity;
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity;
import de.brivoza.app.ui.preferences.webview.WebViewActivity;

import photoselection.PhotoSelectionFragment;

import app.util.ResourceUtils;

// Click handler shared by several screens; kind selects which screen's action runs.
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BlockedActivity activity = (BlockedActivity) this.target;
                    // Kind 0 builds a SEND intent with MIME type "plain/text", fixed literal
                    // subject and body, and the support address as a single-element EMAIL array.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.SUBJECT", "Subject");
                    intent.putExtra("android.intent.extra.TEXT", "Text");
                    intent.putExtra("android.intent.extra.EMAIL",
                            new String[]{ResourceUtils.getString(R.string.blocked_support_email)});
                    // The chooser lets the user pick the mail app; the result comes back to this
                    // activity under request code 12.
                    activity.startActivityForResult(Intent.createChooser(intent,
                            activity.getResources().getString(R.string.registration_open_email_app)), 12);
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = (FeedbackActivity) this.target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    GalleryActivity activity = (GalleryActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 3:
                {
                    PhotoSelectionFragment fragment = (PhotoSelectionFragment) this.target;
                    // Measured heights are 0 if the views have not been laid out yet, and a null
                    // findCachedView result throws NullPointerException on getMeasuredHeight.
                    fragment.getViewModel().setBottomHeights(
                            ((LinearLayout) fragment.findCachedView(R.id.holder_bottom)).getMeasuredHeight(),
                            ((Toolbar) fragment.findCachedView(R.id.toolbar)).getMeasuredHeight());
                    return;
                }
            case 4:
                {
                    ComponentActivity activity = (CurrencySelectionActivity) this.target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            // Any kind other than 0 to 4 lands here and expects a WebViewActivity.
            default:
                {
                    ComponentActivity activity = (WebViewActivity) this.target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
        }
    }
}
