/*
 * Keeps comparable items in order on top of ObservableItemList. Each new item is appended and then
 * swapped backwards into place, and the lookup and removal overrides accept only Comparable
 * arguments.
 */
package data.observable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class OrderedItemList<T extends Comparable<? super T>> extends ObservableItemList<T> {
   // Appends the item and moves it towards the front until it is in order
   public static int insertSorted$default(OrderedItemList list, Comparable item, int order, int mask, Object marker) {
      // Bit 2 of mask marks an omitted order, which then defaults to 1; a negative order reverses
      // every comparison.
      if((mask & 2) != 0) {
         order = 1;
      }

      Objects.requireNonNull(list);
      list.append(item);
      int index = list.size() - 1;

      // Assumes the earlier elements are already in this order. The walk stops at the first
      // earlier element that item sorts strictly after, so equal elements are passed and item ends
      // before them. Example: [1, 3, 5] plus 4 becomes [1, 3, 5, 4]; one swap with 5 gives index
      // 2, where 3 stops the walk.
      while(true) {
         int prevIndex = index - 1;
         if(prevIndex < 0) {
            return index;
         }

         Comparable prev = (Comparable)list.get(prevIndex);
         Intrinsics.checkNotNullExpressionValue(prev, "prev");
         if(item.compareTo(prev) * order > 0) {
            break;
         }

         list.swap(index, prevIndex);
         index = prevIndex;
      }

      return index;
   }

   @Override
   public final boolean contains(Object element) {
      Comparable none = null;
      Object candidate = element;
      if(element != null) {
         if(!(element instanceof Comparable)) {
            return false;
         }

         candidate = (Comparable)element;
      }

      element = none;
      if(candidate != null) {
         element = (Comparable)candidate;
      }

      return super.contains(element);
   }

   @Override
   public final int indexOf(Object element) {
      Comparable none = null;
      Object candidate = element;
      if(element != null) {
         if(!(element instanceof Comparable)) {
            return -1;
         }

         candidate = (Comparable)element;
      }

      element = none;
      if(candidate != null) {
         element = (Comparable)candidate;
      }

      return super.indexOf(element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      Comparable none = null;
      Object candidate = element;
      if(element != null) {
         if(!(element instanceof Comparable)) {
            return -1;
         }

         candidate = (Comparable)element;
      }

      element = none;
      if(candidate != null) {
         element = (Comparable)candidate;
      }

      return super.lastIndexOf(element);
   }

   @Override
   public final boolean remove(Object element) {
      Comparable none = null;
      Object candidate = element;
      if(element != null) {
         if(!(element instanceof Comparable)) {
            return false;
         }

         candidate = (Comparable)element;
      }

      element = none;
      if(candidate != null) {
         element = (Comparable)candidate;
      }

      return super.remove(element);
   }
}
