/*
 * Turns one onItemRangeMoved callback into one MoveInfo event per moved element.
 * ObservableItemList subscribes it to Observable.range(0, itemCount), and each offset it receives
 * becomes an event on the owner's itemMovedSubject.
 */
package data.observable;

import androidx.databinding.ObservableList;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class ItemMoveNotifier implements Consumer {
   public final ObservableList list;
   public final int toPosition;
   public final int fromPosition;
   public final ObservableItemList owner;

   public ItemMoveNotifier(ObservableList list, int toPosition, int fromPosition, ObservableItemList owner) {
      this.list = list;
      this.toPosition = toPosition;
      this.fromPosition = fromPosition;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      List items = this.list;
      int to = this.toPosition;
      int from = this.fromPosition;
      ObservableItemList target = this.owner;
      Integer offset = (Integer)value;
      Intrinsics.checkNotNullParameter(items, "$list");
      Intrinsics.checkNotNullParameter(target, "this$0");
      Intrinsics.checkNotNullExpressionValue(offset, "i");
      // The item is read at its destination, to + offset, and both positions shift by the same
      // offset; e.g. from 1, to 4 and count 2 give MoveInfo(list[4], 1, 4) and then
      // MoveInfo(list[5], 2, 5).
      Object item = items.get(offset.intValue() + to);
      ObservableItemList.MoveInfo moveInfo = new ObservableItemList.MoveInfo<>(item, offset.intValue() + from, offset.intValue() + to);
      Object subject = target.itemMovedSubject$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(subject, "<get-itemMovedSubject>(...)");
      ((PublishSubject)(Subject)subject).onNext(moveInfo);
   }
}
