package app.ui.browsed;

import app.api.ApiException2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {
   public final BrowsedUserPresenter presenter;

   /**
    * Any API error only clears the loading flag. The error itself is not shown.
    */
   public final void run(ApiException2 error) {
      this.presenter.isLoading.set(false);
   }

   @Override
   public Object invoke(Object value) {
      this.run((ApiException2) value);
      return Unit.INSTANCE;
   }

   public LoadErrorHandler(BrowsedUserPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
