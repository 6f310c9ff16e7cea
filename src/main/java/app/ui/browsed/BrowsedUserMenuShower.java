/*
 * Singleton function that opens the browsed-user popup menu, anchored to the profile activity's
 * indicator layout. Choosing the complaint item finds the user on the pager's current page and
 * starts FeedbackActivity for a result with that user's id; other items are consumed without
 * action.
 */
package app.ui.browsed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;
import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrowsedUserMenuShower extends Lambda implements Function1 {
  public static final BrowsedUserMenuShower INSTANCE = new BrowsedUserMenuShower();

  public final void invoke(final BrowsedUserProfileActivity activity) {
    final PopupMenu popup = new PopupMenu(activity, activity.getBinding().indicatorLayout);
    popup.getMenuInflater().inflate(R.menu.browsed_user, popup.getMenu());
    popup.show();
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        int mode = BrowsedUserProfileActivity.DEFAULT_MODE;
        if (item.getItemId() == R.id.menu_complain) {
          BrowsedUserPresenter presenter = activity.getViewModel();
          ViewPager pager = (ViewPager) activity.findViewCached(R.id.pagerBrowsed);
          int currentItem;
          // A missing pager gives -1, which the range check below turns into an empty user id. An
          // empty list or an index past the end does the same, for example page 4 of a 3-user
          // list.
          if (pager != null) {
            currentItem = pager.getCurrentItem();
          } else {
            currentItem = -1;
          }
          String userId;
          if (!presenter.users.isEmpty() && (currentItem < presenter.users.size() && currentItem >= 0)) {
            userId = presenter.users.get(currentItem).getId();
          } else {
            userId = "";
          }
          // Mode 3, a null feedback text and browsed mode -1 are sent as they stand; the result
          // returns to the activity under request code 22.
          Intent intent = (new Intent(activity, FeedbackActivity.class)).putExtra("EXTRA_MODE", 3).putExtra("EXTRA_USER_ID", userId).putExtra("EXTRA_FEEDBACK_TEXT", (String) null).putExtra("EXTRA_BROWSED_MODE", -1);
          activity.startActivityForResult(intent, 22);
          popup.dismiss();
        }

        // Returning true marks every click as handled, complaint or not.
        return true;
      }
    });
  }

  @Override
  public Object invoke(Object p1) {
    this.invoke((BrowsedUserProfileActivity) p1);
    return Unit.INSTANCE;
  }


  public BrowsedUserMenuShower() {
    super(1);
  }
}
