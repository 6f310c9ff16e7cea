/*
 * Two-argument callback that takes a Dialog and a Boolean choice and sends a session status update
 * for the stored session id. The request body carries a fresh push id from the chat repository and
 * a status code chosen from the Boolean. Execution gets three callbacks: the stored $onSuccess as
 * is, an accept action wrapping $onCancel, and an error action wrapping $onError. The last two
 * both receive the dialog so either can dismiss it, and both share the same PendingOfferState.
 */
package app.chat.offer;

import android.app.Dialog;

import app.api.ApiException;
import app.session.calls.PutSessionStatusCall;

import app.chat2.ChatRepository;
import de.brivoza.app.model.api.session.PutSessionStatusRequest;
import de.brivoza.app.model.firebase.chat.PendingOffer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UpdateSessionStatusAction extends Lambda implements Function2 {
    public final Function0<Unit> $onCancel;
    public final Function0<Unit> $onSuccess;
    public final PendingOffer $offer;
    public final Function1<ApiException, Unit> $onError;
    public final String $sessionId;
    public final PendingOfferState $state;

    public UpdateSessionStatusAction(String str, Function0<Unit> noArgFunction, PendingOfferState pendingOfferState, PendingOffer pendingOffer, Function0<Unit> noArgFunction2, Function1<? super ApiException, Unit> function1) {
        super(2);
        this.$sessionId = str;
        this.$onSuccess = noArgFunction;
        this.$state = pendingOfferState;
        this.$offer = pendingOffer;
        this.$onCancel = noArgFunction2;
        this.$onError = (Function1<ApiException, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Dialog dialog = (Dialog) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The status code comes from the choice: true gives 2 and false gives 0. The two trailing
        // request fields are passed as null.
        int i10 = 2;
        if (!booleanValue) {
            i10 = 0;
        }
        new PutSessionStatusCall(this.$sessionId, new PutSessionStatusRequest(ChatRepository.instance.generatePushId(), i10, null, null)).execute(this.$onSuccess, new OnOfferAcceptedAction(this.$state, this.$offer, this.$onCancel, dialog), new OnOfferErrorAction(this.$state, this.$onError, dialog));
        return Unit.INSTANCE;
    }
}
