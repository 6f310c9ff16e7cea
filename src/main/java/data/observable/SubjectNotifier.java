/*
 * Action and Consumer used by ObservableItemList, where kind chooses what run disposes: 0 disposes
 * changedSubscription, 1 disposes itemChangedSubscription, and any other value disposes
 * itemRemovedSubscription. accept ignores kind and always emits the received position on
 * itemRemovedSubject; onItemRangeRemoved passes kind 3 for that use.
 */
package data.observable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class SubjectNotifier implements Action, Consumer {
   public final int kind;
   public final ObservableItemList owner;

   public SubjectNotifier(ObservableItemList owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void accept(Object value) {
      ObservableItemList target = this.owner;
      Integer position = (Integer)value;
      Intrinsics.checkNotNullParameter(target, "this$0");
      // Resolving the lazy subject here creates it if no stream has asked for it yet; a
      // PublishSubject with no subscribers drops what it receives.
      Object subject = target.itemRemovedSubject$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(subject, "<get-itemRemovedSubject>(...)");
      ((PublishSubject)(Subject)subject).onNext(position);
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.changedSubscription.dispose();
         return;
      }
      case 1: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemChangedSubscription.dispose();
         return;
      }
      default: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemRemovedSubscription.dispose();
         return;
      }
      }
   }
}
