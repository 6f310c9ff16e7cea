/*
 * Returns a new RxJava PublishSubject on each invoke call; its shared INSTANCE is the lazy
 * initializer of changedSubject$delegate in ObservableItemList.
 */
package data.observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.PublishSubject;

public final class ChangedSubjectFactory extends Lambda implements Function0 {
   public static final ChangedSubjectFactory INSTANCE = new ChangedSubjectFactory();

   public ChangedSubjectFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return PublishSubject.create();
   }
}
