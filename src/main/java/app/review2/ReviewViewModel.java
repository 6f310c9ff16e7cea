/*
 * View model for the rate dialog that sends the user's like or dislike for a review's session to
 * its provider. inFlight lets only one request run at a time. The LikeSent callback passed to the
 * call moves the throttler on and dismisses the dialog, and the error handler in ShopCallbacks
 * hides the dialog, resets the throttler, clears inFlight and shows an error toast. The
 * subscription goes into disposables, which the fragment clears on dismiss and when its view is
 * destroyed.
 */
package app.review2;

import app.base.FragmentViewModel;
import androidx.collection.MultiCallback;
import app.session.calls.PostLikeCall;
import app.state.ObservableFlag;
import app.user.UserPrefs;
import de.brivoza.app.model.api.session.PostLikeRequest;
import de.brivoza.app.model.firebase.review.UserReview;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReviewViewModel extends FragmentViewModel<RateDialogFragment> {
    public final UserReview review;
    public final boolean isProvider;
    public final ObservableFlag throttler;
    public final AtomicBoolean inFlight;

    public ReviewViewModel(RateDialogFragment rateDialogFragment, UserReview userReview) {
        super(rateDialogFragment);
        this.review = userReview;
        this.isProvider = UserPrefs.INSTANCE.isProvider();
        this.throttler = new ObservableFlag(200, new app.util.FlagPair(false, false), 0, 0, 12);
        this.inFlight = new AtomicBoolean(false);
    }

    public final void sendLike(boolean like) {
        // A second call while a request runs returns at once; the flag is cleared in the error
        // path of ShopCallbacks.accept.
        if(this.inFlight.get()) {
            return;
        }
        this.inFlight.set(true);
        final class LikeSent extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ReviewViewModel.this.throttler.update();
                ReviewViewModel.this.withFragment(DismissRateAction.instance);
                return Unit.INSTANCE;
            }

            public LikeSent() {
                super(0);
            }
        }
        io.reactivex.disposables.Disposable disposable = new PostLikeCall(new PostLikeRequest(this.review.getSessionId(), like), this.review.getProviderId()).execute(new LikeSent()).subscribe(new MultiCallback(this, 16), new ShopCallbacks(this));
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
    }
}
