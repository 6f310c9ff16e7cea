/*
 * Action and Consumer whose kind selects a subscription step for ObservableItemList, with a
 * different meaning on each side. As a doOnSubscribe consumer, accept subscribes to the owner's
 * shared list and stores the result in changedSubscription (0), itemChangedSubscription (1) or
 * itemRemovedSubscription (other). As a doOnDispose action, run unregisters listCallback (0) or
 * disposes itemAddedSubscription (1), itemMovedSubscription (2) or sizeChangedSubscription
 * (other).
 */
package data.observable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCallback implements Action, Consumer {
   public final int kind;
   public final ObservableItemList owner;

   public SubscriptionCallback(ObservableItemList owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 0: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         // If list had no subscriber before, this subscribe runs SubscriptionInitializer kind 0
         // and so registers listCallback.
         target.changedSubscription = target.list.subscribe();
         return;
      }
      case 1: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemChangedSubscription = target.list.subscribe();
         return;
      }
      default: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemRemovedSubscription = target.list.subscribe();
         return;
      }
      }
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         // Reached when list loses its last subscriber, so the callback stops feeding the
         // subjects.
         target.removeOnListChangedCallback(target.listCallback);
         return;
      }
      case 1: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemAddedSubscription.dispose();
         return;
      }
      case 2: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemMovedSubscription.dispose();
         return;
      }
      default: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.sizeChangedSubscription.dispose();
         return;
      }
      }
   }
}
