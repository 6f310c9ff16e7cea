/*
 * Returns a new RxJava PublishSubject on each invoke call; its shared INSTANCE is the lazy
 * initializer of itemAddedSubject$delegate in ObservableItemList.
 */
package data.observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.PublishSubject;

public final class ItemAddedSubjectFactory extends Lambda implements Function0 {
   public static final ItemAddedSubjectFactory INSTANCE = new ItemAddedSubjectFactory();

   public ItemAddedSubjectFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return PublishSubject.create();
   }
}
