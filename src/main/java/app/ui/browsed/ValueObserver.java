/*
 * Event callback whose update branches on mode, set once at construction. In mode 0 each updated
 * BrowsedUser is handed to BrowsedUserMatcher with the presenter's list and a UserFoundHandler. In
 * other modes an Integer like count is turned into short text in the view model's
 * facebookLikesText field.
 */
package app.ui.browsed;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.locale.BrowsedUserMatcher;
import app.profile2.ProfileViewModel;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import events.Callback;

import session.BrowsingSession;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class ValueObserver implements Callback {
   // 0: updates a browsed user of a BrowsedUserPresenter; otherwise formats a ProfileViewModel's like count
   public final int mode;
   /**
    * Held as Object and cast in update, so a target of the wrong class for the mode fails there
    * with ClassCastException.
    */
   public final Object target;

   public ValueObserver(BaseObservable target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void update(Object value) {
      switch (this.mode) {
         case 0: {
            BrowsedUserPresenter presenter = (BrowsedUserPresenter) this.target;
            BrowsedUser browsedUser = (BrowsedUser) value;
            BrowsedUserMatcher matcher = BrowsedUserMatcher.INSTANCE;
            BrowsingSession<BrowsedUser> users = presenter.users;
            BrowsedUserMatcher.findBrowsedUser$default(matcher, users, browsedUser, new UserFoundHandler(presenter), null, 8);
            return;
         }
         default: {
            ProfileViewModel viewModel = (ProfileViewModel) this.target;
            Integer count = (Integer) value;
            ObservableField<String> likesText = viewModel.facebookLikesText;
            int likes = count;
            String result;
            // Counts below 1000, negatives included, are shown as plain digits; counts from 1000
            // to 999999 fill thousandTemplate, and larger counts fill millionTemplate.
            if (likes < 1000) {
               result = String.valueOf(likes);
            } else {
               if (1000 <= likes && likes <= 999999) {
                  String format = viewModel.thousandTemplate;
                  // Integer division drops the remainder before formatting, so 2500 likes become
                  // "2" in thousandTemplate, and 3400000 become "3" in millionTemplate.
                  Object[] args = new Object[]{(new DecimalFormat("##.##")).format(Integer.valueOf(likes / 1000))};
                  result = String.format(format, Arrays.copyOf(args, 1));
               } else {
                  String format = viewModel.millionTemplate;
                  Object[] args = new Object[]{(new DecimalFormat("##.##")).format(Integer.valueOf(likes / 1000000))};
                  result = String.format(format, Arrays.copyOf(args, 1));
               }
            }

            likesText.set(result);
            return;
         }
      }
   }
}
