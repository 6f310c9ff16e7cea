/*
 * Extends BrowsingSession and republishes its ObservableList notifications as six RxJava streams:
 * whole-list changes, changed, added, removed and moved items, and size. Each stream is a lazily
 * built shared Observable over a lazily created PublishSubject. The stream's first subscriber
 * makes it subscribe to the shared list observable, and its last disposal drops that subscription.
 * The list observable in turn registers listCallback when its first subscriber arrives and
 * unregisters it when the last one leaves, so the callback is attached only while some stream is
 * observed. SubscriptionInitializer, SubscriptionCallback and SubjectNotifier perform these steps,
 * selected by an integer kind.
 */
package data.observable;

import androidx.databinding.ObservableList;

import kotlin.LazyKt;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import session.BrowsingSession;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import androidx.collection.MultiTask;
import androidx.collection.MultiTaskAdapter;

public class ObservableItemList<T> extends BrowsingSession<T> {
   /**
    * Its subscriber count decides whether listCallback is registered; the source subject is a
    * local of the constructor and never receives items, so this observable only signals subscribe
    * and dispose.
    */
   public final Observable<T> list;
   /**
    * Holds the changed stream's subscription to list; it starts as EmptyDisposable, so a dispose
    * before any subscribe does nothing. The other five Subscription fields follow the same rule
    * for their own streams.
    */
   public Disposable changedSubscription;
   public final Lazy changedSubject$delegate;
   /**
    * Built on first read by ChangedObservableFactory below; each Observable$delegate field is
    * filled the same way by its own factory.
    */
   public final Lazy changedObservable$delegate;
   public Disposable itemChangedSubscription;
   public final Lazy itemChangedSubject$delegate;
   public final Lazy itemChangedObservable$delegate;
   public Disposable itemAddedSubscription;
   public final Lazy itemAddedSubject$delegate;
   public final Lazy itemAddedObservable$delegate;
   public Disposable itemRemovedSubscription;
   public final Lazy itemRemovedSubject$delegate;
   public final Lazy itemRemovedObservable$delegate;
   public Disposable itemMovedSubscription;
   public final Lazy itemMovedSubject$delegate;
   public final Lazy itemMovedObservable$delegate;
   public Disposable sizeChangedSubscription;
   public final Lazy sizeChangedSubject$delegate;
   public final Lazy sizeChangedObservable$delegate;
   /**
    * Feeds every ObservableList notification into the subjects; it is attached to this list only
    * while list has a subscriber.
    */
   public final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback;

   public ObservableItemList() {
      // Only this subject's lifecycle matters: subscribing runs SubscriptionInitializer kind 0,
      // which adds listCallback, and disposing runs SubscriptionCallback kind 0, which removes it.
      // Because share() is applied last, each of these runs once for the first subscriber and once
      // after the last one leaves.
      PublishSubject source = PublishSubject.create();
      SubscriptionInitializer onSubscribe = new SubscriptionInitializer(this, 0);
      // Nothing is done on dispose at this stage; the doOnDispose stage that follows removes the
      // callback.
      Action onDispose = Functions.EMPTY_ACTION;
      this.list = ((Observable<T>) source).doOnLifecycle(onSubscribe, onDispose).doOnDispose(new SubscriptionCallback(this, 0)).share();
      Disposable initial = EmptyDisposable.INSTANCE;
      this.changedSubscription = initial;
      this.itemChangedSubscription = initial;
      this.itemAddedSubscription = initial;
      this.itemRemovedSubscription = initial;
      this.itemMovedSubscription = initial;
      this.sizeChangedSubscription = initial;
      // Each subject is a new PublishSubject, created on first access.
      this.changedSubject$delegate = LazyKt.lazy(ChangedSubjectFactory.INSTANCE);
      this.itemChangedSubject$delegate = LazyKt.lazy(ItemChangedSubjectFactory.INSTANCE);
      this.itemAddedSubject$delegate = LazyKt.lazy(ItemAddedSubjectFactory.INSTANCE);
      this.itemRemovedSubject$delegate = LazyKt.lazy(ItemRemovedSubjectFactory.INSTANCE);
      this.itemMovedSubject$delegate = LazyKt.lazy(ItemMovedSubjectFactory.INSTANCE);
      this.sizeChangedSubject$delegate = LazyKt.lazy(SizeChangedSubjectFactory.INSTANCE);

      // Each observable subscribes to the shared list source while it has observers
      final class ChangedObservableFactory extends Lambda implements Function0 {
         public ChangedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            Object value = ObservableItemList.this.changedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-changedSubject>(...)");
            Observable subject = (Subject)value;
            // Both hooks sit before share(), so SubscriptionCallback kind 0 subscribes to list
            // only when the first observer connects, and SubjectNotifier kind 0 disposes
            // changedSubscription when the last observer leaves.
            Observable tracked = subject.doOnSubscribe(new SubscriptionCallback(ObservableItemList.this, 0));
            return tracked.doOnDispose(new SubjectNotifier(ObservableItemList.this, 0)).share();
         }
      }
      this.changedObservable$delegate = LazyKt.lazy(new ChangedObservableFactory());

      final class ItemChangedObservableFactory extends Lambda implements Function0 {
         public ItemChangedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            Object value = ObservableItemList.this.itemChangedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-itemChangedSubject>(...)");
            Observable subject = (Subject)value;
            // Kind 1 in both SubscriptionCallback and SubjectNotifier targets
            // itemChangedSubscription.
            Observable tracked = subject.doOnSubscribe(new SubscriptionCallback(ObservableItemList.this, 1));
            return tracked.doOnDispose(new SubjectNotifier(ObservableItemList.this, 1)).share();
         }
      }
      this.itemChangedObservable$delegate = LazyKt.lazy(new ItemChangedObservableFactory());

      final class ItemAddedObservableFactory extends Lambda implements Function0 {
         public ItemAddedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            Object value = ObservableItemList.this.itemAddedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-itemAddedSubject>(...)");
            Observable subject = (Subject)value;
            // For added items, the subscribe side is SubscriptionInitializer kind 1 and the
            // dispose side is SubscriptionCallback kind 1, both acting on itemAddedSubscription. A
            // kind number names a different field in each helper, so these pairings must stay
            // matched.
            Observable tracked = subject.doOnSubscribe(new SubscriptionInitializer(ObservableItemList.this, 1));
            return tracked.doOnDispose(new SubscriptionCallback(ObservableItemList.this, 1)).share();
         }
      }
      this.itemAddedObservable$delegate = LazyKt.lazy(new ItemAddedObservableFactory());

      final class ItemRemovedObservableFactory extends Lambda implements Function0 {
         public ItemRemovedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            Object value = ObservableItemList.this.itemRemovedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-itemRemovedSubject>(...)");
            Observable subject = (Subject)value;
            // Kind 2 falls to the default branches of SubscriptionCallback and SubjectNotifier,
            // which both act on itemRemovedSubscription.
            Observable tracked = subject.doOnSubscribe(new SubscriptionCallback(ObservableItemList.this, 2));
            return tracked.doOnDispose(new SubjectNotifier(ObservableItemList.this, 2)).share();
         }
      }
      this.itemRemovedObservable$delegate = LazyKt.lazy(new ItemRemovedObservableFactory());

      final class ItemMovedObservableFactory extends Lambda implements Function0 {
         public ItemMovedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            Object value = ObservableItemList.this.itemMovedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-itemMovedSubject>(...)");
            Observable subject = (Subject)value;
            // Kind 2 selects itemMovedSubscription in both SubscriptionInitializer and
            // SubscriptionCallback.
            Observable tracked = subject.doOnSubscribe(new SubscriptionInitializer(ObservableItemList.this, 2));
            return tracked.doOnDispose(new SubscriptionCallback(ObservableItemList.this, 2)).share();
         }
      }
      this.itemMovedObservable$delegate = LazyKt.lazy(new ItemMovedObservableFactory());

      final class SizeChangedObservableFactory extends Lambda implements Function0 {
         public SizeChangedObservableFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Kind 3 falls to the default branch in both helpers, and both of those branches act
            // on sizeChangedSubscription.
            Observable subject = ObservableItemList.getSizeChangedSubject(ObservableItemList.this);
            Observable tracked = subject.doOnSubscribe(new SubscriptionInitializer(ObservableItemList.this, 3));
            return tracked.doOnDispose(new SubscriptionCallback(ObservableItemList.this, 3)).share();
         }
      }
      this.sizeChangedObservable$delegate = LazyKt.lazy(new SizeChangedObservableFactory());

      this.listCallback = new ObservableList.OnListChangedCallback<ObservableList<T>>() {
         @Override
         public void onChanged(ObservableList<T> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            Object value = ObservableItemList.this.changedSubject$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-changedSubject>(...)");
            ((PublishSubject)(Subject)value).onNext(list);
            Subject sizeSubject = ObservableItemList.getSizeChangedSubject(ObservableItemList.this);
            Integer size = list.size();
            ((PublishSubject)sizeSubject).onNext(size);
         }

         @Override
         public void onItemRangeChanged(ObservableList<T> list, int positionStart, int itemCount) {
            Intrinsics.checkNotNullParameter(list, "list");
            Observable.range(positionStart, itemCount).subscribe(new MultiTask(ObservableItemList.this, list, 11));
            Subject sizeSubject = ObservableItemList.getSizeChangedSubject(ObservableItemList.this);
            Integer size = list.size();
            ((PublishSubject)sizeSubject).onNext(size);
         }

         @Override
         public void onItemRangeInserted(ObservableList<T> list, int positionStart, int itemCount) {
            Intrinsics.checkNotNullParameter(list, "list");
            Observable.range(positionStart, itemCount).subscribe(new MultiTaskAdapter(ObservableItemList.this, list, 9));
            Subject sizeSubject = ObservableItemList.getSizeChangedSubject(ObservableItemList.this);
            Integer size = list.size();
            ((PublishSubject)sizeSubject).onNext(size);
         }

         @Override
         public void onItemRangeMoved(ObservableList<T> list, int fromPosition, int toPosition, int itemCount) {
            Intrinsics.checkNotNullParameter(list, "list");
            Observable range = Observable.range(0, itemCount);
            range.subscribe(new ItemMoveNotifier(list, toPosition, fromPosition, ObservableItemList.this));
         }

         @Override
         public void onItemRangeRemoved(ObservableList<T> list, int positionStart, int itemCount) {
            Intrinsics.checkNotNullParameter(list, "list");
            Observable.range(positionStart, itemCount).subscribe(new SubjectNotifier(ObservableItemList.this, 3));
            Subject sizeSubject = ObservableItemList.getSizeChangedSubject(ObservableItemList.this);
            Integer size = list.size();
            ((PublishSubject)sizeSubject).onNext(size);
         }
      };
   }

   /**
    * Resolves the lazy size subject, creating it on the first call; used by the callback and by
    * SizeChangedObservableFactory.
    */
   public static final Subject getSizeChangedSubject(ObservableItemList owner) {
      Object value = owner.sizeChangedSubject$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-sizeChangedSubject>(...)");
      return (Subject)value;
   }

   /**
    * Value pair of a position and an item. Two instances are equal only when their positions match
    * and their items are equal by Intrinsics.areEqual, which counts two nulls as equal.
    */
   public static final class ItemInfo<T> {
      public final int position;
      public final T item;

      public ItemInfo(int position, T item) {
         this.position = position;
         this.item = item;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof ObservableItemList.ItemInfo)) {
            return false;
         } else {
            ObservableItemList.ItemInfo info = (ObservableItemList.ItemInfo)other;
            if(this.position != info.position) {
               return false;
            } else {
               return Intrinsics.areEqual(this.item, info.item);
            }
         }
      }

      @Override
      public int hashCode() {
         // The hash is position * 31 + item hash, with 0 for a null item; position 2 and an item
         // hashing to 5 give 67.
         int positionHash = this.position;
         Object value = this.item;
         int itemHash;
         if(value == null) {
            itemHash = 0;
         } else {
            itemHash = value.hashCode();
         }

         return positionHash * 31 + itemHash;
      }

      @Override
      public String toString() {
         StringBuilder builder = (new StringBuilder()).append("ItemInfo(position=");
         builder.append(this.position);
         builder.append(", item=");
         builder.append(this.item);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Event for one moved item with its old and new positions; equality compares the item first,
    * then from, then to.
    */
   public static final class MoveInfo<T> {
      public final T item;
      public final int from;
      public final int to;

      public MoveInfo(T item, int from, int to) {
         this.item = item;
         this.from = from;
         this.to = to;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof ObservableItemList.MoveInfo)) {
            return false;
         } else {
            ObservableItemList.MoveInfo info = (ObservableItemList.MoveInfo)other;
            if(!Intrinsics.areEqual(this.item, info.item)) {
               return false;
            } else if(this.from != info.from) {
               return false;
            } else {
               return this.to == info.to;
            }
         }
      }

      @Override
      public int hashCode() {
         Object value = this.item;
         int itemHash;
         if(value == null) {
            itemHash = 0;
         } else {
            itemHash = value.hashCode();
         }

         // Folds item, from and to with factor 31: a null item, from 1 and to 4 give (0 * 31 + 1)
         // * 31 + 4 = 35.
         return (itemHash * 31 + this.from) * 31 + this.to;
      }

      @Override
      public String toString() {
         StringBuilder builder = (new StringBuilder()).append("MoveInfo(item=");
         builder.append(this.item);
         builder.append(", from=");
         builder.append(this.from);
         builder.append(", to=");
         builder.append(this.to);
         builder.append(')');
         return builder.toString();
      }
   }
}
