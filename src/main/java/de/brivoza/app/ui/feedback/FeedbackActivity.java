/*
 * Shows a gift, complaint or contact form chosen by the EXTRA_MODE intent value, bound to a view
 * model built from that mode and a required user id. createIntent packs the extras that onCreate
 * reads. parseResult reads mode, browsed mode and gift message id back from a result intent, using
 * the same defaults. Gift coins and text survive recreation through the saved state bundle, while
 * on a fresh start the text and browsed mode come from the intent.
 */
package de.brivoza.app.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.clicks.ActivityClickListener;
import app.databinding.RangeFilterBinding;
import app.dialogs.AlertDialogs;
import app.dialogs.NoOpBooleanCallback;
import app.feedback.FeedbackViewModel;
import app.review.RateReviewFragment;

import de.brivoza.app.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class FeedbackActivity extends RateReviewFragment {

    /**
     * Set in onCreate, and both the binding and onSaveInstanceState depend on it.
     */
    public FeedbackViewModel viewModel;
    public RangeFilterBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mode defaults to 0, the gift mode, which also decides the title and whether the help
        // menu appears.
        int mode = getIntent().getIntExtra("EXTRA_MODE", 0);
        String userId = getIntent().getStringExtra("EXTRA_USER_ID");
        // Without a user id, the activity fails at once with IllegalArgumentException.
        if (userId == null) {
            throw new IllegalArgumentException("User id not found");
        }

        viewModel = new FeedbackViewModel(this, mode, userId);

        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding = (RangeFilterBinding) contentBinding;
        binding.setViewModel(viewModel);

        // On recreation, the saved coins (defaulting to MIN_GIFT_COINS) and the text are restored.
        // browsedMode is set from the intent only on a fresh start.
        if (savedInstanceState != null) {
            viewModel.giftCoins.set(savedInstanceState.getInt("STATE_PRICE", FeedbackViewModel.MIN_GIFT_COINS));
            viewModel.text.set(savedInstanceState.getString("STATE_TEXT"));
        } else {
            int browsedMode = getIntent().getIntExtra("EXTRA_BROWSED_MODE", -1);

            String feedbackText = getIntent().getStringExtra("EXTRA_FEEDBACK_TEXT");
            // A null feedback text, which createIntent passes through unchanged, leaves the view
            // model text as built.
            if (feedbackText != null) {
                viewModel.text.set(feedbackText);
            }

            viewModel.browsedMode = browsedMode;
        }

        int titleId;
        // Modes 1, 3 and 4 share the complaint title, and any mode other than 0, 1, 3 or 4 gets
        // contact us.
        switch (mode) {
            case 0:
                titleId = R.string.chat_make_a_gift;
                break;
            case 1:
            case 3:
            case 4:
                titleId = R.string.common_complaint;
                break;
            default:
                titleId = R.string.common_contact_us;
                break;
        }

        ((Toolbar) findCachedViewById(R.id.toolbar)).setTitle(getString(titleId));
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new ActivityClickListener(this, 1));

        binding.executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_PRICE", viewModel.giftCoins.get());
        outState.putString("STATE_TEXT", viewModel.text.get());
    }

    /**
     * The extras match the keys onCreate reads, with profileMode stored as EXTRA_BROWSED_MODE.
     */
    public static final Intent createIntent(Context context, int mode, String userId, String feedbackText, int profileMode) {
        return new Intent(context, FeedbackActivity.class)
                .putExtra("EXTRA_MODE", mode)
                .putExtra("EXTRA_USER_ID", userId)
                .putExtra("EXTRA_FEEDBACK_TEXT", feedbackText)
                .putExtra("EXTRA_BROWSED_MODE", profileMode);
    }

    /**
     * A null intent gives null. Otherwise, missing extras fall back to mode 0, browsed mode -1 and
     * a null gift message id.
     */
    public static final FeedbackResult parseResult(Intent intent) {
        if (intent == null) {
            return null;
        }
        return new FeedbackResult(
                intent.getIntExtra("EXTRA_MODE", 0),
                intent.getIntExtra("EXTRA_BROWSED_MODE", -1),
                intent.getStringExtra("EXTRA_IS_GIFT"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the intent again rather than the view model. Only mode 0 inflates the menu, so
        // menu_help is reachable only in gift mode.
        if (getIntent().getIntExtra("EXTRA_MODE", 0) == 0) {
            getMenuInflater().inflate(R.menu.feedback, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_help) {
            // Shows the gifts info dialog and ignores its answer through NoOpBooleanCallback. The
            // item still goes on to the base handler.
            AlertDialogs.companion.showDialogWithDefaults(this, R.string.info_dialog_gifts_title,
                    R.string.info_dialog_gifts_text,
                    R.string.common_ok,
                    R.string.common_cancel,
                    NoOpBooleanCallback.INSTANCE, 1);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Value holder for what parseResult reads, with equality and hash covering all three fields.
     */
    public static final class FeedbackResult {
        public final int mode;
        public final int profileMode;
        public final String giftMessageId;

        public FeedbackResult(int mode, int profileMode, String giftMessageId) {
            this.mode = mode;
            this.profileMode = profileMode;
            this.giftMessageId = giftMessageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedbackResult)) {
                return false;
            }
            FeedbackResult other = (FeedbackResult) o;
            if (mode != other.mode) {
                return false;
            }
            if (profileMode != other.profileMode) {
                return false;
            }
            return Objects.equals(giftMessageId, other.giftMessageId);
        }

        @Override
        public int hashCode() {
            // For mode 1, profileMode 2 and a null id, this is (1*31+2)*31 = 1023, plus 0 for the
            // id.
            int result = (mode * 31 + profileMode) * 31;
            return result + (giftMessageId == null ? 0 : giftMessageId.hashCode());
        }

        @Override
        public String toString() {
            return "FeedbackResult(mode=" + mode + ", profileMode=" + profileMode
                    + ", giftMessageId=" + giftMessageId + ")";
        }
    }
}
