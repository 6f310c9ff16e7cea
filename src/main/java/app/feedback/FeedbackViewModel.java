/*
 * Holds the feedback screen's state for one mode and one target userId. Mode fixes the hint and
 * visibility at construction, and later decides how FeedbackResultAction closes the screen.
 * Construction also starts a single read of the blocked-users list, which BlockedUsersCallback
 * turns into the loading flag. The callbacks in this package share one instance, updating loader
 * and notifier and calling load$default to finish.
 */
package app.feedback;

import java.util.Collection;
import java.util.Objects;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.ContextViewModel;
import app.chat2.ChatRepository;
import app.util.ResourceUtils;
import app.firebase.CancelableCallback;
import app.firebase.EmptyCancelHandler;
import app.state.ObservableFlag;
import app.util.CharLimit;
import app.util.FlagPair;

import de.brivoza.app.R;
import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackViewModel extends ContextViewModel<FeedbackActivity> {
    public static final FeedbackViewModel Companion = null;
    public static final int GIFT_COIN_RANGE;
    /**
     * This is declared above the static block, so it is set before GIFT_COIN_RANGE is computed
     * from it; placed below the block, it would still read 0 there.
     */
    public static final int MIN_GIFT_COINS = ResourceUtils.getInteger(R.integer.min_gift_coins);
    public int browsedMode;
    public final ObservableInt giftCoins;
    public final String hint;
    public final ObservableBoolean loading;
    public final ObservableFlag loader;
    public final int mode;
    public final CharLimit notifier;
    public final ObservableField<String> text;
    public final String userId;
    public final int visibility;

    public final class BlockedUsersCallback extends Lambda implements Function1 {
        public BlockedUsersCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) obj;
            Intrinsics.checkNotNullParameter(snapshot, "it");
            boolean exists = snapshot.exists();
            boolean found = false;
            if (exists) {
                FeedbackViewModel viewModel = FeedbackViewModel.this;
                int currentMode = viewModel.mode;
                // Outside modes 1 and 3 the entries are not examined: any existing list sets
                // loading to true.
                if (currentMode != 3 && currentMode != 1) {
                    viewModel.loading.set(true);
                } else {
                    ObservableBoolean loadingFlag = viewModel.loading;
                    Iterable<com.google.firebase.database.DataSnapshot> children = snapshot.getChildren();
                    FeedbackViewModel owner = FeedbackViewModel.this;
                    // Look for the user among the blocked entries by their key
                    search: {
                        // An empty Collection skips the search. Otherwise the loop stops at the
                        // first child whose key equals userId (found becomes true), or breaks out
                        // when the children run out. Example: keys a and b with userId b give
                        // true.
                        if (!(children instanceof Collection) || !((Collection<?>) children).isEmpty()) {
                            java.util.Iterator<com.google.firebase.database.DataSnapshot> childIterable = children.iterator();
                            com.google.firebase.database.DatabaseReference reference;
                            do {
                                if (!childIterable.hasNext()) {
                                    break search;
                                }
                                reference = childIterable.next().getRef();
                            } while (!Intrinsics.areEqual(reference.getKey(), owner.userId));
                            found = true;
                        }
                    }
                    loadingFlag.set(found);
                }
            } else {
                // If the query has no data at all, loading is cleared.
                FeedbackViewModel.this.loading.set(false);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        ResourceUtils.getInteger(R.integer.max_gift_coins);
        // Example: with a default of 50 and a minimum of 10 the range is 40, which also becomes
        // giftCoins' starting value.
        GIFT_COIN_RANGE = ResourceUtils.getInteger(R.integer.default_gift_coins) - MIN_GIFT_COINS;
    }

    public FeedbackViewModel(FeedbackActivity feedbackActivity, int i, String str) {
        super(feedbackActivity);
        this.mode = i;
        this.userId = str;
        this.loading = new ObservableBoolean(false);
        // 0 is View.VISIBLE and 8 is View.GONE, so the view shows only in mode 0.
        this.visibility = i == 0 ? 0 : 8;
        this.text = new ObservableField<>("");
        this.browsedMode = -1;
        this.giftCoins = new ObservableInt(GIFT_COIN_RANGE);
        // Modes 1 to 4 select the complaint, contact, complaint-user and complaint-content hints,
        // in that order; any other mode, including 0, uses feedback_text_hint.
        this.hint = ResourceUtils.getString(i != 1 ? i != 2 ? i != 3 ? i != 4 ? R.string.feedback_text_hint : R.string.feedback_complaint_content_hint : R.string.feedback_complaint_user_hint : R.string.feedback_contact_text_hint : R.string.feedback_complaint_hint);
        this.loader = new ObservableFlag(200, new FlagPair(false, false), 0, 0, 12);
        this.notifier = new CharLimit(9);
        com.google.firebase.database.Query blockedUsersReference = ChatRepository.instance.getBlockedUsersReference();
        BlockedUsersCallback blockedUsersCallback = new BlockedUsersCallback();
        EmptyCancelHandler emptyCancelHandler = EmptyCancelHandler.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyCancelHandler, "onCancelled");
        // A single-value listener fires once, so later changes to the blocked list do not update
        // loading; cancellation goes to EmptyCancelHandler.
        blockedUsersReference.addListenerForSingleValueEvent(new CancelableCallback(blockedUsersCallback, emptyCancelHandler));
    }

    /**
     * Bit 1 of the mask replaces str with null and bit 2 replaces z with false, ignoring the
     * values passed in. For example, mask 3 gives (null, false), mask 2 keeps str and mask 1 keeps
     * z.
     */
    public static void load$default(FeedbackViewModel feedbackViewModel, String str, boolean z, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        Objects.requireNonNull(feedbackViewModel);
        feedbackViewModel.withContext(new FeedbackResultAction(feedbackViewModel, str, z));
    }
}
