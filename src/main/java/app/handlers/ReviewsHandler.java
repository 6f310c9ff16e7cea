package app.handlers;

import android.util.Log;

import java.util.List;

import app.sync2.MessageLoader;
import app.sync2.UserReviews;

import de.brivoza.app.model.firebase.review.UserReview;

/**
 * Consumers at the end of the review and message-page streams, picked by kind: the loaded pending
 * reviews replace UserReviews.reviews; a failed page is logged with the number of cached messages.
 */
public final class ReviewsHandler implements io.reactivex.functions.Consumer {

    public static final ReviewsHandler REVIEW_LIST_CONSUMER = new ReviewsHandler(0);
    public static final ReviewsHandler PAGE_ERROR_CONSUMER = new ReviewsHandler(1);

    public final int kind;

    public ReviewsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                UserReviews.reviews.update((List<UserReview>) value);
                return;
            default:
                Throwable t = (Throwable) value;
                t.printStackTrace();
                Log.d("__PAGE", "error: " + t + ", localTransfers: " + MessageLoader.messagesById.size());
        }
    }
}
