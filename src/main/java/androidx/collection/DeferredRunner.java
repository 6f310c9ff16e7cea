/*
 * Defers one of four UI actions behind a single Runnable, chosen by kind. It can scroll a chat
 * list to its last message, show the soft keyboard for a query field, show a toast, or notify a
 * paging listener. Each branch casts target to the type it expects, so kind and target must be
 * paired correctly when the runner is built.
 */
package androidx.collection;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.chat3.ChatFragment;
import cityselection.CitySelectionFragment;
import de.brivoza.app.R;
import de.brivoza.app.util.view.BrowsingRecycler;
import de.brivoza.app.util.view.MessagesRecycler;
import app.ui.list.PagingRecyclerView;

import java.util.Map;


/**
 * Runs one of several deferred actions on the captured target; {@code kind} selects which one.
 */
public final class DeferredRunner implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 10, 11 and 12 have their own case, and any other value falls to the paging branch.
        switch (kind) {
            case 10:
                {
                    ChatFragment chatFragment = (ChatFragment) this.target;
                    MessagesRecycler messagesRecycler =
                            (MessagesRecycler)
                                    chatFragment.findCachedViewById(R.id.recycler);
                    // Scrolling is skipped when the recycler is gone or the adapter has no items.
                    // Otherwise it scrolls to the last index, so 8 items scroll to position 7.
                    if (!(messagesRecycler == null || chatFragment.adapter.items.isEmpty())) {
                        ((MessagesRecycler)
                                chatFragment.findCachedViewById(R.id.recycler)).smoothScrollToPosition(chatFragment.adapter.items.size() - 1);
                    }
                    return;
                }
            case 11:
                {
                    CitySelectionFragment citySelectionFragment = (CitySelectionFragment) this.target;
                    // Both the fragment's view and its query field must exist, so a run after the
                    // view is gone does nothing.
                    if (citySelectionFragment.getView() != null && citySelectionFragment.getView().findViewById(R.id.query) != null) {
                        Context context = citySelectionFragment.getContext();
                        InputMethodManager manager = null;
                        Object systemService;
                        if (context != null) {
                            systemService = context.getSystemService("input_method");
                        } else {
                            systemService = null;
                        }
                        // The instanceof test covers both a missing context and a service of
                        // another type, and leaves manager null in either case.
                        if (systemService instanceof InputMethodManager) {
                            manager = (InputMethodManager) systemService;
                        }
                        if (manager != null) {
                            manager.showSoftInput(citySelectionFragment.getView().findViewById(R.id.query), 1);
                        }
                    }
                    return;
                }
            case 12:
                {
                    Toast toast = (Toast) this.target;
                    toast.show();
                    return;
                }
            default:
                {
                    PagingRecyclerView browsingRecycler = (BrowsingRecycler) this.target;
                    // The reference may return null, and in that case no page is requested.
                    PagingRecyclerView.OnPageListener onPageListener =
                            (PagingRecyclerView.OnPageListener) browsingRecycler.getListenerRef().get();
                    if (onPageListener != null) {
                        onPageListener.onPage();
                    }
                    return;
                }
        }
    }
}
