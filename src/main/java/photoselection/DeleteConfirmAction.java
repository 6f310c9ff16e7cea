/*
 * Callback that takes a confirmation flag. When the flag is true, it deletes the chosen files and
 * passes the reduced media list, plus the current measured heights of the bottom holder and the
 * toolbar, to the fragment's view model. When it is false, nothing happens; Unit is returned
 * either way.
 */
package photoselection;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class DeleteConfirmAction extends Lambda implements Function1 {
   public final PhotoSelectionFragment fragment;
   public final ArrayList<String> selectedItems;

   public DeleteConfirmAction(PhotoSelectionFragment fragment, ArrayList<String> selectedItems) {
      super(1);
      this.fragment = fragment;
      this.selectedItems = selectedItems;
   }

   @Override
   public Object invoke(Object confirmed) {
      // confirmed must be a non-null Boolean; a null fails on unboxing.
      if((Boolean)confirmed) {
         // Works on a copy of selectedMedia, and ArrayList.remove drops only the first match, so a
         // path listed twice in selectedMedia keeps one entry unless selectedItems lists it twice
         // too.
         ArrayList remaining = new ArrayList<>(this.fragment.getViewModel().selectedMedia);
         Iterator<String> iterator = this.selectedItems.iterator();

         while(iterator.hasNext()) {
            String item = iterator.next();
            remaining.remove(item);
            Intrinsics.checkNotNullExpressionValue(item, "item");
            ResourceUtils.deleteFile(item);
         }

         this.fragment.getViewModel().setItems(remaining);
         this.fragment.getViewModel().setBottomHeights(
               ((LinearLayout)this.fragment.findCachedView(de.brivoza.app.R.id.holder_bottom)).getMeasuredHeight(),
               ((Toolbar)this.fragment.findCachedView(de.brivoza.app.R.id.toolbar)).getMeasuredHeight());
      }

      return Unit.INSTANCE;
   }
}
