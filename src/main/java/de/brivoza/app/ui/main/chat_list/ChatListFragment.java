/*
 * Shows the chat list in a RecyclerView backed by the shared ChatCache.chats list and, when
 * notifications are turned off, may prompt the user to open the app's notification settings.
 * onCreateView inflates the data binding. onActivityCreated wires the adapter, presenter and title
 * model to that binding, then runs the notification check, and onDestroyView undoes the observing
 * and binding. The prompt's timing is driven by two values in UserPrefs, LAST_SYNCED_TIME and
 * SHOWN_DIALOG_COUNT, which showNotificationPrompt updates each time it runs. A deferred runnable
 * is run on start and removed from the main-thread handler on stop.
 */
package de.brivoza.app.ui.main.chat_list;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BalanceViewModel;
import androidx.collection.DelayedRunnable;
import androidx.collection.MultiCallback;
import chat.list.ChatListAdapter;
import chat.list.ChatListPresenter;
import app.databinding.RecyclerBaseBinding;
import de.brivoza.app.R;
import app.dialogs.AlertDialogs;
import de.brivoza.app.prefs.BasePref;
import de.brivoza.app.util.view.bottom_bar.BottomBarLayout;
import app.sync2.ChatCache;
import app.user.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatListFragment extends Fragment {
    public static final int NOTIFICATION_REQUEST_CODE = 0;
    /**
     * Cache of findViewById lookups keyed by view id; cleared in onDestroyView so views from a
     * destroyed layout are not handed back.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Set in onCreateView; read through getBinding, which throws while it is still null.
     */
    public RecyclerBaseBinding binding;
    public ChatListAdapter adapter = new ChatListAdapter();
    /**
     * Presenter given this fragment; onActivityCreated points its list at ChatCache.chats and
     * binds it to the layout.
     */
    public ChatListPresenter viewModel = new ChatListPresenter(this);
    public BalanceViewModel chatListTitle = new BalanceViewModel(R.string.chat_list_title);
    /**
     * Run directly in onStart and removed from handler in onStop through cancelDeferredPrompt.
     */
    public final Runnable deferredPrompt = new DelayedRunnable(this, 13);
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        boolean isEnabled;
        super.onActivityCreated(savedInstanceState);
        // Vertical list (orientation 1), not reversed, with predictive item animations turned off
        // for this manager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), 1, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };

        ((RecyclerView) _$_findCachedViewById(R.id.recycler)).setAdapter(this.adapter);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler)).setLayoutManager(manager);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler)).addItemDecoration(new DividerItemDecoration(getActivity(), manager.getOrientation()));

        this.chatListTitle.observeBalance();
        this.viewModel.bind(this);
        // The presenter shares the ChatCache.chats list rather than holding its own, and registers
        // its size and item observers on that shared list.
        this.viewModel.list = ChatCache.chats;
        this.viewModel.list.addObserver(this.viewModel.sizeChanged);
        this.viewModel.list.addObserver(this.viewModel.onItemsChanged);
        this.viewModel.updateProgressStatus();
        ((RecyclerView) _$_findCachedViewById(R.id.recycler)).setAdapter(this.adapter);

        this.adapter.setOnActionPerformedListener(new MultiCallback(this, 15));
        this.adapter.notifyDataSetChanged();
        ((RecyclerView) _$_findCachedViewById(R.id.recycler)).setLayoutManager(manager);
        // The binding gets its models only once they are wired; executePendingBindings applies
        // them now instead of on the next frame.
        getBinding().setViewModel(this.viewModel);
        getBinding().emptyState.setViewModel(this.chatListTitle);
        getBinding().executePendingBindings();
        Context context2 = getContext();
        if(context2 != null) {
            // LAST_SYNCED_TIME holds the epoch millis stored by showNotificationPrompt, and
            // SHOWN_DIALOG_COUNT how many prompts it has recorded; indexes 27 and 28 pick their
            // property metadata.
            long lastSynced = ((Number) UserPrefs.LAST_SYNCED_TIME.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[27])).longValue();
            long shownDialogCount = ((Number) UserPrefs.SHOWN_DIALOG_COUNT.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[28])).longValue();
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context2);
            // From API 24 NotificationManagerCompat reports the setting directly.
            if(Build.VERSION.SDK_INT >= 24){
                isEnabled = notificationHelper.areNotificationsEnabled();
            } else {
                // Older releases: ask the notification app-op through reflection, assuming enabled on failure
                AppOpsManager appOps = (AppOpsManager) context2.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context2.getApplicationInfo();
                String pkg = context2.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                isEnabled = true;
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                    // The field is static, so the object passed to get is ignored.
                    int value = ((Integer) opPostNotificationValue.get(Integer.class)).intValue();
                    // checkOpNoThrow returns 0 (AppOpsManager.MODE_ALLOWED) when posting is
                    // allowed; any other mode counts as disabled.
                    isEnabled = ((Integer) checkOpNoThrowMethod.invoke(appOps, new Object[]{Integer.valueOf(value), Integer.valueOf(uid), pkg})).intValue() == 0;
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException unused) {
                }
            }
            // Prompt at most once a day for the first three prompts, then at most once a week
            if(!isEnabled && ((shownDialogCount < 3 && lastSynced < System.currentTimeMillis() - 86400000) || (shownDialogCount >= 3 && lastSynced < System.currentTimeMillis() - 604800000))) {
                // Example: with two prompts shown and the last 30 hours ago, 30 hours exceeds 24
                // hours (86400000 ms), so the prompt shows. With three shown and the last 3 days
                // ago, 7 days (604800000 ms) must pass first, so nothing shows.
                showNotificationPrompt();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container (false); the fragment framework attaches the
        // returned root itself.
        RecyclerBaseBinding inflate = (RecyclerBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false);
        this.binding = inflate;
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Observing stops before super tears down the view; the view cache is cleared last so
        // later lookups go back to getView.
        this.chatListTitle.stopObserving();
        this.viewModel.unbind();
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every row on each start so the list shows the cache's current contents.
        RecyclerView.Adapter adapter2 = ((RecyclerView) _$_findCachedViewById(R.id.recycler)).getAdapter();
        if(adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        this.deferredPrompt.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelDeferredPrompt();
    }

    /**
     * Removes deferredPrompt if it is still queued on handler; also called from onStop.
     */
    public final void cancelDeferredPrompt() {
        this.handler.removeCallbacks(this.deferredPrompt);
    }

    /**
     * Returns the cached view for the id, otherwise looks it up under getView and caches only a
     * non-null hit. Returns null if the fragment has no view or the id is absent.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> viewCache = this._$_findViewCache;
        View view = viewCache.get(i);
        if(view == null) {
            View view2 = getView();
            if(view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if(view != null) {
                viewCache.put(i, view);
                return view;
            }
            return null;
        }
        return view;
    }

    /**
     * Throws through Intrinsics when binding has not been set, so call it only after onCreateView.
     */
    public final RecyclerBaseBinding getBinding() {
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if(recyclerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return recyclerBaseBinding;
    }

    /**
     * Opens the browsing tab of the main screen, where people to chat with are found.
     */
    public final void navigateToBrowsing() {
        Activity activity = getActivity();
        if (activity != null) {
            BottomBarLayout bottomBar = activity.findViewById(R.id.bottomBar);
            if (bottomBar != null) {
                bottomBar.setSelectedId(R.id.browsing);
            }
        }
    }

    /**
     * Records the prompt time and increments the count before the dialog is shown, so both change
     * even when the fragment has no context and no dialog appears.
     */
    public final void showNotificationPrompt() {
        long currentTimeMillis = System.currentTimeMillis();
        BasePref<Long> prefDelegate = UserPrefs.LAST_SYNCED_TIME;
        KProperty<?>[] kPropertyArr = UserPrefs.$$delegatedProperties;
        prefDelegate.setValue(UserPrefs.INSTANCE, kPropertyArr[27], Long.valueOf(currentTimeMillis));
        BasePref<Long> prefDelegate2 = UserPrefs.SHOWN_DIALOG_COUNT;
        // Example: a stored count of 2 becomes 3, which moves the check in onActivityCreated to
        // the weekly interval.
        prefDelegate2.setValue(UserPrefs.INSTANCE, kPropertyArr[28], Long.valueOf(((Number) prefDelegate2.getValue(UserPrefs.INSTANCE, kPropertyArr[28])).longValue() + 1));
        Context context = getContext();
        if(context != null) {
            AlertDialogs.Companion.showDialogWithDefaults$default(AlertDialogs.companion, context, R.string.push_notification_title, R.string.push_notification_subtitle, R.string.push_notification_settings, R.string.common_cancel, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean z2) {
                    // True opens the system settings page; any other value just lets the dialog
                    // close.
                    if(z2) {
                        ChatListFragment chatListFragment = ChatListFragment.this;
                        Activity activity = chatListFragment.getActivity();
                        if(activity != null) {
                            // Opens this app's detail page in system settings, where its
                            // notifications can be turned on.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                            intent.addCategory("android.intent.category.DEFAULT");
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(268435456);
                            // Starts the intent only when some activity can handle it, which keeps
                            // startActivity from throwing ActivityNotFoundException.
                            if(intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 0, 64);
        }
    }
}
