/*
 * Runs against the activity after a list entry was replaced, and copies that user's rating into
 * the presenter only when the replaced position is the page now shown.
 */
package app.ui.browsed;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingUpdater extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;
   public final int position;
   public final BrowsedUser user;

   @Override
   public Object invoke(Object o) {
      BrowsedUserProfileActivity activity = (BrowsedUserProfileActivity) o;
      ViewPager pager = (ViewPager) activity.findViewCached(R.id.pagerBrowsed);
      int currentIndex;
      // Without a pager view the index is -1, which fails the range check, so nothing is set.
      if (pager != null) {
         currentIndex = pager.getCurrentItem();
      } else {
         currentIndex = -1;
      }

      // Example: position 2 while page 2 of 5 users is shown updates the rating; position 2 while
      // page 3 is shown does nothing.
      boolean inRange = currentIndex >= 0 && currentIndex < presenter.users.size();
      // Only the rating of the page currently shown is displayed.
      if (inRange && position == currentIndex) {
         presenter.rating.set(user.getRating());
         Log.d("__BROWSED", "set rating");
      }
      return Unit.INSTANCE;
   }

   public RatingUpdater(BrowsedUserPresenter presenter, int position, BrowsedUser user) {
      super(1);
      this.presenter = presenter;
      this.position = position;
      this.user = user;
   }
}
