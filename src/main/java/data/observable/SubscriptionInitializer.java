/*
 * Consumer run from doOnSubscribe in ObservableItemList. Kind 0 registers listCallback on the
 * owner when list gets its first subscriber. Kinds 1, 2 and any other value subscribe to list and
 * store the Disposable in itemAddedSubscription, itemMovedSubscription or sizeChangedSubscription
 * respectively.
 */
package data.observable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionInitializer implements Consumer {
   public final int kind;
   public final ObservableItemList owner;

   public SubscriptionInitializer(ObservableItemList owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
      case 0: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         // Paired with SubscriptionCallback kind 0, which removes this same callback on dispose;
         // listCallback is final, so both calls see one instance.
         target.addOnListChangedCallback(target.listCallback);
         return;
      }
      case 1: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemAddedSubscription = target.list.subscribe();
         return;
      }
      case 2: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.itemMovedSubscription = target.list.subscribe();
         return;
      }
      default: {
         ObservableItemList target = this.owner;
         Intrinsics.checkNotNullParameter(target, "this$0");
         target.sizeChangedSubscription = target.list.subscribe();
         return;
      }
      }
   }
}
