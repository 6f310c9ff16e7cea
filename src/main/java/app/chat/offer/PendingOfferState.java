/*
 * Mutable state shared by one offer flow's callbacks: the accepted offer message id and an
 * in-progress flag that starts false.
 */
package app.chat.offer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingOfferState {
    public String offerMessageId;
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
}
