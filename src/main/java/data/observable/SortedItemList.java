/*
 * Sorted list built directly on BrowsingSession, with two ways to insert: append and swap
 * backwards through Positioner, or insert at index 0 and swap forwards. Both take an order factor
 * that multiplies compareTo and defaults to 1. Both pass the final position and a count of 1 to
 * notifyInserted once the swaps are done. They differ on ties: the backward walk puts a new item
 * before equal ones, and the forward walk puts it after them. Lookup and removal reject non-null
 * arguments that are not Comparable.
 */
package data.observable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import session.BrowsingSession;

public class SortedItemList<T extends Comparable<? super T>> extends BrowsingSession<T> {
   /**
    * A single stateless helper shared by all instances; its constructor ignores the marker
    * argument.
    */
   public static final SortedItemList.Positioner positions = new SortedItemList.Positioner((DefaultConstructorMarker)null);

   public static int insertSorted$default(SortedItemList list, Comparable item, int order, int mask, Object marker) {
      // Bit 2 of mask marks an omitted order, which then defaults to 1.
      int effectiveOrder = (mask & 2) != 0 ? 1 : order;
      Objects.requireNonNull(list);
      // A null item is rejected here, before the list is touched.
      Intrinsics.checkNotNullParameter(item, "curr");
      list.append(item);
      int index = positions.findInsertIndex(list, item, effectiveOrder);
      list.notifyInserted(index, 1);
      return index;
   }

   // Inserts the item at the front and moves it back until it is in order
   public static int insertSortedShifting$default(SortedItemList list, Comparable item, int order, int mask, Object marker) {
      if((mask & 2) != 0) {
         order = 1;
      }

      Objects.requireNonNull(list);
      Intrinsics.checkNotNullParameter(item, "curr");
      int index = 0;
      list.insert(0, item);
      // Read after the insert, so the size already counts item.
      int size = list.baseSize();
      int next;
      // Swaps item forward while it does not sort before the next element; a tie (compareTo 0)
      // still swaps, so item lands after its equals. Example: [1, 3, 5] plus 3 gives [3, 1, 3, 5],
      // then [1, 3, 3, 5] at index 1, then a swap with the equal 3 to index 2, where 5 stops it.
      for(; index < size - 1; index = next) {
         next = index + 1;
         Comparable nextItem = (Comparable)list.get(next);
         Intrinsics.checkNotNullExpressionValue(nextItem, "next");
         if(item.compareTo(nextItem) * order < 0) {
            break;
         }

         list.swap(index, next);
      }

      list.notifyInserted(index, 1);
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

   public static final class Positioner {
      public Positioner(DefaultConstructorMarker marker) {
      }

      // Moves the last element of the list towards the front until it is in order
      public final <T extends Comparable<? super T>> int findInsertIndex(BrowsingSession<T> list, T curr, int order) {
         Intrinsics.checkNotNullParameter(list, "list");
         Intrinsics.checkNotNullParameter(curr, "curr");
         // Starts at the last index, so curr must already be the last element. On an empty list
         // the index is -1 and prevIndex is -2, so -1 is returned with no swaps.
         int index = list.size() - 1;

         while(true) {
            int prevIndex = index - 1;
            if(prevIndex < 0) {
               return index;
            }

            T prev = list.get(prevIndex);
            Intrinsics.checkNotNullExpressionValue(prev, "prev");
            // A negative order reverses this test; an equal element gives 0 and does not stop the
            // walk.
            if(curr.compareTo(prev) * order > 0) {
               break;
            }

            list.swap(index, prevIndex);
            index--;
         }

         return index;
      }
   }

   /**
    * Calls BrowsingSession.size directly, skipping any override of size in subclasses.
    */
   private int baseSize() {
      return super.size();
   }
}
