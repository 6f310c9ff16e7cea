/*
 * Watches the pending reviews of the user held in userId and passes each parsed list to
 * ReviewsHandler.REVIEW_LIST_CONSUMER on the main thread. loadReviews attaches the listener only
 * when userId is non-empty, so userId has to be assigned before it is called. Parsing runs on
 * RxJava's single scheduler, so the lists arrive in the order the snapshots came.
 */
package app.sync2;

import app.chat2.ChatRepository;
import app.handlers.ReviewsHandler;
import app.tasks.ReviewCallable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import session.BrowsingSession;

import de.brivoza.app.model.firebase.review.UserReview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UserReviews {

    public static final UserReviews instance = null;
    /**
     * Empty by default, and while it stays empty loadReviews does nothing.
     */
    public static String userId = "";

    public static final BrowsingSession<UserReview> reviews = new BrowsingSession<>();

    @NotNull
    public static final ValueEventListener reviewListener = new ValueEventListener() {

        @Override
        public void onCancelled(@NotNull DatabaseError error) {
        }

        // The snapshot is parsed on one thread, so the lists reach the consumer on the main thread
        // in the order the snapshots came. Parse errors have no handler of their own here.
        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            final ReviewCallable callable = new ReviewCallable(snapshot, 27);
            (Observable.<List<UserReview>>fromCallable(callable)
                    .subscribeOn(Schedulers.single()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReviewsHandler.REVIEW_LIST_CONSUMER, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }

    };


    /**
     * Initialize review listener
     */
    public static final void loadReviews() {

        if (userId.length() > 0) {

            // The listener is added to the pending-reviews query for the current userId, and it
            // fires once with the current data and again on every change.
            Query pendingReviewsRef = ChatRepository.instance.getPendingReviewsRef(userId);
            pendingReviewsRef.addValueEventListener(reviewListener);
        }
    }

}
