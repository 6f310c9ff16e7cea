/*
 * Function that marks the presenter as loading and appends an empty placeholder BrowsedUser to its
 * list. loadMore passes it to the page request, and the result and error handlers later remove the
 * placeholder by passing an instance built with the same values.
 */
package app.ui.browsed;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddPlaceholderUser extends Lambda implements Function0 {
   public final BrowsedUserPresenter presenter;

   public final void run() {
      this.presenter.isLoading.set(true);
      this.presenter.users.add(new BrowsedUser("", "", 0L, null, 0.0F, "", "", "", null, 0));
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public AddPlaceholderUser(BrowsedUserPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }
}
