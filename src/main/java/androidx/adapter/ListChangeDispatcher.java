/*
 * Relays item insertions in an ObservableList to the listeners registered on its EventBus, and
 * ignores every other kind of change. On an insertion it reads the item at the start of the
 * inserted range. It then packs that item, the list, the start and the count into a
 * ListItemChangeAction and applies the action to each registered listener, which ends in
 * ItemObserver.update.
 */
package androidx.adapter;

import androidx.databinding.ObservableList;

import events.EventBus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import events.Callback;
import observers.ItemObserver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ListChangeDispatcher<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    public final EventBus listeners = new EventBus(23);

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int count) {
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        // Only the first inserted element is read: for three items inserted at position 4, item is
        // the element now at index 4, while count 3 still reaches each listener unchanged.
        T item = sender.get(positionStart);
        EventBus eventHandler = listeners;
        Function1 action = new ListItemChangeAction(item, sender, positionStart, count);
        synchronized (eventHandler) {
            // Iterating over a HashSet copy means a listener that registers or removes listeners
            // during its update does not disturb this loop. Listeners are visited in hash order,
            // not in registration order.
            Iterator iterator = (new HashSet((Set) eventHandler.observers)).iterator();
            while (iterator.hasNext()) {
                Callback element = (Callback) iterator.next();
                action.invoke(element);
            }
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int count) {
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
    }

    // Hands the changed item to a single registered listener.
    public static final class ListItemChangeAction extends kotlin.jvm.internal.Lambda implements Function1 {
        public final Object item;
        public final ObservableList sender;
        public final int positionStart;
        public final int itemCount;

        public ListItemChangeAction(Object item, ObservableList sender, int positionStart, int itemCount) {
            super(1);
            this.item = item;
            this.sender = sender;
            this.positionStart = positionStart;
            this.itemCount = itemCount;
        }

        public final void invoke(ItemObserver listener) {
            Object obj = item;
            ObservableList list = sender;
            int positionStart = this.positionStart;
            int i = this.itemCount;
            {
                // A null listener fails here, before update is reached.
                Objects.requireNonNull(listener);
                Intrinsics.checkNotNullParameter(list, "sender");
                listener.update(obj, list, positionStart, i);
            }
        }

        @Override
        public Object invoke(Object p1) {
            this.invoke((ItemObserver) p1);
            return kotlin.Unit.INSTANCE;
        }
    }
}
