package androidx.collection;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.countryselection.ui.CountrySelectionFragment;
import app.sync2.ChatCache;
import app.ui.list.PagingRecyclerView;
import de.brivoza.app.R;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.ui.main.chat_list.ChatListFragment;
import statistics.ui.StatisticsFragment;

/**
 * Runs one of several posted or delayed actions on the captured target; {@code kind} selects which
 * one. A target of another type than the kind expects fails with ClassCastException.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                CountrySelectionFragment countrySelectionFragment = (CountrySelectionFragment) this.target;
                // The keyboard is asked for only while the query view is still there; a detached
                // fragment has no view and no context, and then nothing happens.
                View root = countrySelectionFragment.getView();
                EditText query = root != null ? (EditText) root.findViewById(R.id.query) : null;
                if (query != null) {
                    Context context = countrySelectionFragment.getContext();
                    Object systemService = context != null ? context.getSystemService("input_method") : null;
                    if (systemService instanceof InputMethodManager) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        ((InputMethodManager) systemService).showSoftInput(query, 1);
                    }
                }
                return;
            }
            case 13: {
                ChatListFragment chatListFragment = (ChatListFragment) this.target;
                // Locks the chats whose session has ended, then runs again when the next open
                // session ends. Only one run is ever pending on the handler.
                chatListFragment.cancelDeferredPrompt();
                long now = System.currentTimeMillis();
                long nextLock = 0L;
                for (Chat chat : ChatCache.chats) {
                    boolean lockedNow = chat.getSessionEndTime() < now;
                    // Written only when the chat is locked now or was flagged before, so chats
                    // whose end time moved into the future get unlocked again.
                    if (lockedNow || chat.isLocked().get()) {
                        chat.isLocked().set(lockedNow);
                    }
                    long left = chat.getSessionEndTime() - now;
                    if (left > 0L && (nextLock == 0L || left < nextLock)) {
                        nextLock = left;
                    }
                }
                if (nextLock > 0L) {
                    chatListFragment.handler.postDelayed(chatListFragment.deferredPrompt, nextLock);
                }
                return;
            }
            case 14: {
                // The statistics list is brought back to its top once the first page is shown.
                StatisticsFragment statisticsFragment = (StatisticsFragment) this.target;
                statisticsFragment.requireBinding().transactionsList.scrollToPosition(0);
                return;
            }
            default: {
                // 15 (messages) and 16 (transactions): the list reached its loading threshold.
                PagingRecyclerView recycler = (PagingRecyclerView) this.target;
                // The page listener is held by reference and may have been cleared; then nothing
                // happens.
                PagingRecyclerView.OnPageListener onPageListener = recycler.getListenerRef().get();
                if (onPageListener != null) {
                    onPageListener.onPage();
                }
                return;
            }
        }
    }
}
