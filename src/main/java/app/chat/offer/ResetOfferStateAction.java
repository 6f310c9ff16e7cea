/*
 * No-argument callback that marks the shared offer state as no longer in progress and then runs
 * the supplied dismissal callback. Unlike the accept path, it leaves the stored offer message id
 * as it was.
 */
package app.chat.offer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetOfferStateAction extends Lambda implements Function0 {
    public final Function0<Unit> $onDismiss;
    public final PendingOfferState $state;

    public ResetOfferStateAction(PendingOfferState pendingOfferState, Function0<Unit> noArgFunction) {
        super(0);
        this.$state = pendingOfferState;
        this.$onDismiss = noArgFunction;
    }

    @Override
    public final Object invoke() {
        this.$state.inProgress.set(false);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
