/*
 * Handles a successful page of filtered users: it drops the loading placeholder, appends the
 * received users not already listed, and refreshes the pager through PagerUpdater. Only then does
 * it update the counters and clear isLoading.
 */
package app.ui.browsed;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilteredUsersResultHandler extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;

   public final void run(GetFilteredUsersResponse response) {
      int overallElems = response.component3();
      ArrayList<BrowsedUser> users = response.component4();
      // The empty placeholder added by AddPlaceholderUser goes before the new users come in.
      this.presenter.users.remove(new BrowsedUser("", "", 0L, null, 0.0F, "", "", "", null, 0));
      Iterator<BrowsedUser> iterator = users.iterator();

      while (iterator.hasNext()) {
         BrowsedUser user = iterator.next();
         // Users already in the list are skipped, so a user already shown keeps its position.
         if (!this.presenter.users.contains(user)) {
            this.presenter.users.add(user);
         }
      }

      this.presenter.withContext(new PagerUpdater(this.presenter));
      BrowsedUserPresenter target = this.presenter;
      // The offset grows by the full page, duplicates included. With loadedCount 30 and 30 users
      // received, 2 of them already present, the list grows by 28 and loadedCount becomes 60.
      target.loadedCount += users.size();
      this.presenter.totalCount = overallElems;
      // Cleared last, so loadMore can only start again once the counters are updated.
      this.presenter.isLoading.set(false);
   }

   @Override
   public Object invoke(Object value) {
      this.run((GetFilteredUsersResponse) value);
      return Unit.INSTANCE;
   }

   public FilteredUsersResultHandler(BrowsedUserPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
