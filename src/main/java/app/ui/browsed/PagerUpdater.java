/*
 * Pushes the presenter's current user list into the activity's adapter while keeping the pager on
 * a valid page and the shown rating in step with it.
 */
package app.ui.browsed;

import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PagerUpdater extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;

   @Override
   public Object invoke(Object o) {
      BrowsedUserProfileActivity activity = (BrowsedUserProfileActivity) o;
      ArrayList<BrowsedUser> list = presenter.users;
      int currentItem = ((ViewPager) activity.findViewCached(R.id.pagerBrowsed)).getCurrentItem();
      // The page index is clamped to the new last index: page 5 with 3 users becomes 2. An empty
      // list gives -1, which updateRating ignores.
      if (currentItem >= list.size()) {
         currentItem = list.size() - 1;
      }
      activity.getViewModel().updateRating(currentItem);
      // The adapter copies the list, so later changes to presenter.users show only after the next
      // update.
      activity.getAdapter().setUsers(list);
      ((ViewPager) activity.findViewCached(R.id.pagerBrowsed)).setCurrentItem(currentItem);
      return Unit.INSTANCE;
   }

   public PagerUpdater(BrowsedUserPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
