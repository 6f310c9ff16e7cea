package money;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.ApiProvider;
import app.chat2.ChatRepository;
import app.user.UserPrefs;

import backend.BackendServer;

import de.brivoza.app.model.api.login.PutAuthRequest;
import de.brivoza.app.model.api.login.PutAuthResponse;

/**
 * What the money tests share: the backend stand-in on the port of api_base_url, a seeded account
 * logged in as the app keeps it, waiting for the app's background work, and a Play Store billing
 * service that only the paid-purchase test installs.
 */
final class MoneyTestSupport {
    private MoneyTestSupport() {
    }

    static void startBackend() {
        BackendServer.start(18080);
    }

    /**
     * Logs in through the app's API and keeps the tokens and the user where the app reads them.
     */
    static String logIn(String email) throws Exception {
        PutAuthResponse response = ApiProvider.api.putAuth(new PutAuthRequest(email, "brivoza1", "", "Android test", "test-device", "en")).execute().body();
        UserPrefs.ACCESS_TOKEN.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[3], response.getAccessToken());
        UserPrefs.REFRESH_TOKEN.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[4], response.getRefreshToken());
        UserPrefs.ACCESS_TOKEN_EXPIRES_IN.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[5], response.getExpiresIn());
        UserPrefs.ACCESS_TOKEN_RECEIVED.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[6], System.currentTimeMillis());
        UserPrefs.INSTANCE.setUser(response.getUser());
        UserPrefs.LOGGED_IN.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[2], true);
        // As after the app's log in: the session's listeners (balance, coin rates, chats) start.
        ChatRepository.INSTANCE.initSession();
        return response.getUser().getId();
    }

    /**
     * Runs the main looper until the condition holds; requests run on the io threads meanwhile.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The balance the backend keeps in usersPublic/{uid}.
     */
    static double balanceOf(String userId) throws InterruptedException {
        AtomicReference<Double> balance = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("usersPublic").child(userId).child("balance")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        balance.set(snapshot.getValue(Double.class));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        waitFor(() -> balance.get() != null);
        return balance.get();
    }

    /**
     * The texts shown under the view, to find a snackbar's message.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A Play Store billing service in this process, for the test of a paid purchase only: the
     * billing library binds to it and every request to it succeeds.
     */
    static void installPlayStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(store);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(store, new PlayStore());
    }

    /**
     * The billing service's binder interface, as the billing library calls it.
     */
    static final class PlayStore extends Binder implements com.google.android.gms.internal.play_billing.zzd {
        PlayStore() {
            attachInterface(this, "com.android.vending.billing.IInAppBillingService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private Bundle ok() {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return bundle;
        }

        @Override public int zza(int a, String b, String c) { return 0; }
        @Override public int zzb(int a, String b, String c) { return 0; }
        @Override public int zzc(int a, String b, String c, Bundle d) { return 0; }
        @Override public Bundle zzd(int a, String b, String c, Bundle d) { return ok(); }
        @Override public Bundle zze(int a, String b, String c, Bundle d) { return ok(); }
        @Override public Bundle zzf(int a, String b, String c, String d, String e) { return ok(); }
        @Override public Bundle zzg(int a, String b, String c, String d, String e, Bundle f) { return ok(); }
        @Override public Bundle zzh(int a, String b, String c, String d, Bundle e) { return ok(); }
        @Override public Bundle zzi(int a, String b, String c, String d) { return ok(); }
        @Override public Bundle zzj(int a, String b, String c, String d, Bundle e) { return ok(); }
        @Override public Bundle zzk(int a, String b, String c, Bundle d) { return ok(); }
        @Override public Bundle zzl(int a, String b, String c, Bundle d, Bundle e) { return ok(); }
        @Override public Bundle zzm(int a, String b, String c, String d, Bundle e) { return ok(); }
    }
}
