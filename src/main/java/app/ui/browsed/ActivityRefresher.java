/*
 * Singleton Kotlin function object that, given a BrowsedUserProfileActivity, hands a back press to
 * the activity's OnBackPressedDispatcher; the generic invoke casts its argument and returns Unit.
 */
package app.ui.browsed;

import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityRefresher extends Lambda implements Function1 {
  public static final ActivityRefresher INSTANCE = new ActivityRefresher();

  // Performs a back press on the activity.
  public final void run(BrowsedUserProfileActivity activity) {
    activity.getOnBackPressedDispatcher().onBackPressed();
  }

  public ActivityRefresher() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    // An argument that is not a BrowsedUserProfileActivity fails here with ClassCastException.
    this.run((BrowsedUserProfileActivity) p1);
    return Unit.INSTANCE;
  }
}
