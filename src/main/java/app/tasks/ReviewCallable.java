/*
 * Converts the direct children of a Firebase Realtime Database snapshot into a list of UserReview
 * values, filling in missing fields. The snapshot is only read when call() runs, not when the
 * object is built.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.brivoza.app.model.firebase.review.UserReview;

/**
 * Reads the pending reviews of a pendingReviews/{userId} snapshot, one per provider, in the
 * snapshot's order.
 */
public final class ReviewCallable implements Callable<List<UserReview>> {

    public final com.google.firebase.database.DataSnapshot snapshot;
    public final int kind;

    public ReviewCallable(com.google.firebase.database.DataSnapshot snapshot, int kind) {
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public List<UserReview> call() {
        List<UserReview> reviews = new ArrayList<>();
        // An empty snapshot yields an empty list, not null.
        for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
            String providerId = child.child("providerId").getValue(String.class);
            String sessionId = child.child("sessionId").getValue(String.class);
            String name = child.child("name").getValue(String.class);
            // A missing providerId falls back to the child's key, and a missing sessionId or name
            // falls back to an empty string. Avatar is passed as read and may be null. Example: a
            // child keyed p1 that holds only a name gives providerId p1 and sessionId "".
            reviews.add(new UserReview(providerId != null ? providerId : child.getKey(), sessionId != null ? sessionId : "",
                    name != null ? name : "", child.child("avatar").getValue(String.class)));
        }
        return reviews;
    }
}
