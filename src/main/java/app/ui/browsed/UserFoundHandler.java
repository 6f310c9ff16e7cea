/*
 * Takes the position and new value that BrowsedUserMatcher reports for an updated user and writes
 * the new user into the presenter's list at that position. It then asks the activity, through
 * RatingUpdater, to refresh the rating if that page is shown.
 */
package app.ui.browsed;

import app.locale.BrowsedUserFoundInfo;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserFoundHandler extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;

   @Override
   public Object invoke(Object o) {
      BrowsedUserFoundInfo info = (BrowsedUserFoundInfo) o;
      int itemPosition = info.position;
      BrowsedUser newUser = info.newUser;
      // The entry is replaced in place, so the list keeps its order and length.
      this.presenter.users.set(itemPosition, newUser);
      BrowsedUserPresenter presenter = this.presenter;
      presenter.withContext(new RatingUpdater(presenter, itemPosition, newUser));
      return Unit.INSTANCE;
   }

   public UserFoundHandler(BrowsedUserPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
