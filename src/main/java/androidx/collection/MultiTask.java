/*
 * Carries two values for several RxJava callbacks, and the meaning of the pair depends on which
 * interface method is called. accept either stores a range listener on page info or publishes an
 * item-change event for a list position. apply turns a billing client into a Single that runs a
 * subscribe task for a purchase. subscribe fetches an OAuth token for the signed-in Google account
 * and emits it. run detaches a property-changed callback from an observable field.
 */
package androidx.collection;

import android.accounts.Account;
import android.graphics.Point;

import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;
import billing.BillingHelper;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import app.login.LoginViewModel;
import app.login2.LoginFragment;
import app.sync2.MessageLoader;
import data.observable.ObservableItemList;
import app.chat2.MessageRangeSource;
import tasks.SubscribeTask;
import app.ui.list.RxObservableField;
import app.ui.list.WeakPropertyChangedCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds two captured values and runs one of several small callbacks; {@code kind} selects which one.
 */
public final class MultiTask implements io.reactivex.functions.Consumer, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Function,
        io.reactivex.functions.Action {
    /**
     * The meaning of first and second depends on the method called and, in accept,
     * also on kind. The other methods ignore kind and always cast the same pair of types.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            // Kind 9 stores the second value as the page info's range listener.
            case 9:
                {
                    MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) this.first;
                    MessageRangeSource listener = (MessageRangeSource) this.second;
                    List list = (List) value;
                    MessageLoader messageLoader = MessageLoader.instance;
                    pageInfo.rangeListener = listener;
                    return;
                }
            default:
                {
                    // Any kind other than 9 reads value as a position and emits an ItemInfo
                    // holding that position and the item now at it, so value 3 emits (3,
                    // list.get(3)). A position outside the list throws IndexOutOfBoundsException
                    // before anything is emitted.
                    ObservableItemList observableItemList = (ObservableItemList) this.first;
                    List list = (androidx.databinding.ObservableList) this.second;
                    Integer position = (Integer) value;
                    Object subject = observableItemList.itemChangedSubject$delegate.getValue();
                    PublishSubject itemChangedSubject = (PublishSubject) subject;
                    int intValue = position;
                    Object item = list.get(position);
                    ObservableItemList.ItemInfo itemInfo = new ObservableItemList.ItemInfo<>(intValue, item);
                    ((Subject) itemChangedSubject).onNext(itemInfo);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        BillingHelper billingHelper = (BillingHelper) this.first;
        Purchase purchase = (Purchase) this.second;
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) value;
        // The billing client arrives as value, so the subscribe task is built only once a client
        // is available.
        SubscribeTask task = new SubscribeTask(client, billingHelper, purchase, 5);
        // Single.create runs the task only when the returned Single is subscribed, and again for
        // each subscription.
        return Single.create(task);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        com.google.android.gms.auth.api.signin.GoogleSignInResult result = (com.google.android.gms.auth.api.signin.GoogleSignInResult) this.first;
        FragmentViewModel viewModel = (LoginViewModel) this.second;
        // Every failure here is printed and then passed to the emitter as an error.
        try {
            GoogleSignInAccount signInAccount;
            // Without a sign-in account, the account name passed in is null.
            Account account = new Account((signInAccount = result.getSignInAccount()) != null ? signInAccount.getEmail() : null, "com.google");
            Fragment fragment = (LoginFragment) viewModel.fragmentRef.get();
            // getToken is a blocking call, so the subscribing thread waits until a token arrives
            // or an exception is thrown.
            String token = com.google.android.gms.auth.GoogleAuthUtil.getToken(fragment != null ? fragment.getContext() : null, account,
                    "oauth2:https://www.googleapis.com/auth/userinfo.profile");
            // At most one token is emitted, and onComplete is not called here.
            emitter.onNext(token);
        } catch (Throwable th2) {
            th2.printStackTrace();
            emitter.onError(th2);
        }
    }

    @Override
    public void run() {
        androidx.databinding.BaseObservable observableField = (RxObservableField) this.first;
        WeakPropertyChangedCallback callback = (WeakPropertyChangedCallback) this.second;
        // Once the callback is detached, later property changes on the field no longer reach it.
        observableField.removeOnPropertyChangedCallback(callback);
    }
}
