/*
 * View model for the browsed-user profile screen: it holds the user list and pages it in from the
 * server through its filter. A loadMore request calls AddPlaceholderUser,
 * FilteredUsersResultHandler or LoadErrorHandler, which set and clear isLoading, add results and
 * advance loadedCount. userObserver feeds single-user updates back into the list, and release
 * detaches it from BrowsedUserMatcher.
 */
package app.ui.browsed;

import androidx.databinding.ObservableFloat;

import app.base.ContextViewModel;
import app.locale.BrowsedUserMatcher;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import events.Callback;

import session.BrowsingSession;
import app.state.ObservableFlag;

import app.util.FlagPair;
import app.user.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BrowsedUserPresenter extends ContextViewModel<BrowsedUserProfileActivity> {
   /**
    * Server offset of the next page; it grows by the size of each received page.
    */
   public int loadedCount;
   /**
    * Total reported by the last response; loadMore stops once loadedCount equals it.
    */
   public int totalCount;
   public Filter filter;
   public final ObservableFlag pager = new ObservableFlag(200, new FlagPair(false, false), 0, 0, 12);
   public final ObservableFloat rating = new ObservableFloat();
   public final int loadCount = 30;
   /**
    * Set by AddPlaceholderUser and cleared by the result or error handler, so page requests never
    * overlap.
    */
   public final AtomicBoolean isLoading = new AtomicBoolean(false);
   public final BrowsingSession<BrowsedUser> users;
   public final Callback<BrowsedUser> userObserver;

   @Override
   public void release() {
      super.release();
      BrowsedUserMatcher.INSTANCE.removeObserver(this.userObserver);
   }

   public final void updateRating(int idx) {
      // Indices outside the list, such as -1 from a missing pager, leave the rating unchanged.
      if (!this.users.isEmpty() && (idx < this.users.size() && idx >= 0)) {
         this.rating.set(this.users.get(idx).getRating());
      }
   }

   /**
    * Requests the next page of the browsed list from loadedCount, while no page is loading and not
    * all totalCount users are loaded. The page is added behind the users shown so far.
    */
   public final void loadMore() {
      // With both counts at their initial 0 this is false, so nothing is requested until
      // totalCount differs. Example: loadedCount 30 and totalCount 95 request 30 users starting at
      // offset 30.
      if (!this.isLoading.get() && this.loadedCount != this.totalCount && this.filter != null) {
         this.filter.toRequest(!UserPrefs.INSTANCE.isProvider(), this.loadedCount, this.loadCount)
                 .run(new AddPlaceholderUser(this), new FilteredUsersResultHandler(this), new LoadErrorHandler(this), AndroidSchedulers.mainThread());
      }
   }

   public BrowsedUserPresenter(BrowsedUserProfileActivity context) {
      super(context);
      this.users = new BrowsingSession<>();
      this.userObserver = new ValueObserver(this, 0);
   }
}
