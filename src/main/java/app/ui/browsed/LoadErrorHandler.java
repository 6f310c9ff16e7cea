package app.ui.browsed;

import app.api.ApiException;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;

   /**
    * Any API error only drops the placeholder and clears the loading flag. The error itself is
    * not shown.
    */
   public final void run(ApiException error) {
      this.presenter.users.remove(new BrowsedUser("", "", 0L, null, 0.0F, "", "", "", null, 0));
      this.presenter.isLoading.set(false);
   }

   @Override
   public Object invoke(Object value) {
      this.run((ApiException) value);
      return Unit.INSTANCE;
   }

   public LoadErrorHandler(BrowsedUserPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
