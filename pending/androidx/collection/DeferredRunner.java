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

import androidx.collection.j0_2;

/**
 * Runs one of several deferred actions on the captured target; {@code kind} selects which one.
 */
public final class DeferredRunner implements Runnable {
    /**
     * Selects the action in run. The expected type of target differs per kind, and a mismatch
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeferredRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((x.g_2) this.target).onCaptureCancelled();
                return;
            case 1:
                ((j0_2.c_2) this.target).h.c();
                return;
            case 2:
                {
                    w.s0_2 surface = (w.s0_2) this.target;
                    synchronized (surface.m) {
                        // Runs under surface.m and at most once. o is set only after p, q and v
                        // are handled, so a second run finds it true and does nothing.
                        if (!surface.o) {
                            surface.p.close();
                            surface.q.release();
                            surface.v.a();
                            surface.o = true;
                        }
                        return;
                    }
                }
            case 3:
                {
                    ((androidx.camera.core.r_2) this.target).d.cancel(true);
                    return;
                }
            case 4:
                {
                    ((n8.a_2) this.target).cancel(true);
                    return;
                }
            case 5:
                ((androidx.emoji2.text.i_2.b_2) this.target).c();
                return;
            case 6:
                {
                    com.google.android.exoplayer2.b0_2 player = (com.google.android.exoplayer2.b0_2) this.target;
                    int ignored = com.google.android.exoplayer2.b0_2.c_2.b;
                    player.d();
                    return;
                }
            case 7:
                {
                    z3.y_2 collector = (z3.y_2) this.target;
                    z3.b_2.a_2 eventTime = collector.n0();
                    z3.r_2 event = new z3.r_2(eventTime, 1);
                    // The event time is stored under 1028 before the event is passed to
                    // listeners.b with the same key. a() and then c() follow on the same listener
                    // set.
                    collector.p.put(1028, eventTime);
                    m5.l_2 listeners = collector.q;
                    listeners.b(1028, event);
                    listeners.a();
                    collector.q.c();
                    return;
                }
            case 8:
                {
                    com.google.android.exoplayer2.source.m_2 mediaPeriod = (com.google.android.exoplayer2.source.m_2) this.target;
                    Map<String, String> ignored = com.google.android.exoplayer2.source.m_2.X;
                    mediaPeriod.x();
                    return;
                }
            case 9:
                {
                    pa.d task = (pa.d) this.target;
                    Object ignored = pa.d.m;
                    task.d(false);
                    return;
                }
            case 10:
                {
                    ChatFragment chatFragment = (ChatFragment) this.target;
                    MessagesRecycler messagesRecycler =
                            (MessagesRecycler)
                                    chatFragment.findCachedViewById(R.id.recycler);
                    // Scrolls to the last item, at index size - 1, only when the view is present
                    // and the adapter is non-empty. An empty list would give -1.
                    if (!(messagesRecycler == null || chatFragment.adapter.items.isEmpty())) {
                        ((MessagesRecycler)
                                chatFragment.findCachedViewById(R.id.recycler)).smoothScrollToPosition(chatFragment.adapter.items.size() - 1);
                    }
                    return;
                }
            case 11:
                {
                    CitySelectionFragment citySelectionFragment = (CitySelectionFragment) this.target;
                    // Does nothing if the query view is gone. A detached fragment yields no
                    // context, and the instanceof check also rejects a null service, so the
                    // keyboard request is skipped instead of failing.
                    if ((EditText) citySelectionFragment.findCachedViewById(R.id.query) != null) {
                        Context context = citySelectionFragment.getContext();
                        InputMethodManager manager = null;
                        Object systemService;
                        if (context != null) {
                            systemService = context.getSystemService("input_method");
                        } else {
                            systemService = null;
                        }
                        if (systemService instanceof InputMethodManager) {
                            manager = (InputMethodManager) systemService;
                        }
                        if (manager != null) {
                            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                            manager.showSoftInput((EditText) citySelectionFragment.findCachedViewById(R.id.query), 1);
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
                    // The page listener is held by reference and may have been cleared; then
                    // nothing happens.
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
