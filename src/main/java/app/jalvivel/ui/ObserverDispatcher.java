/*
 * One callback class serves four view models, choosing its work by the type given at construction:
 * 0 stores exchange rates on a ClaimSelectionViewModel, 1 merges a browsed user into a
 * UserBrowseViewModel's session, 2 formats a like count into a ProfileViewModel's rating text, and
 * any other value stores exchange rates on a MediaPriceViewModel. The target and the value passed
 * to update must match the type, or the casts throw ClassCastException.
 */
package app.jalvivel.ui;

import androidx.databinding.ObservableField;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;

import browse.UpdateUserLambda;
import browse.UserBrowseViewModel;
import app.locale.BrowsedUserMatcher;
import app.rates.ExchangeRates;
import app.profile2.ProfileViewModel;
import gallery.selection.MediaPriceViewModel;
import session.BrowsingSession;
import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class ObserverDispatcher implements events.Callback {
   public final int type;
   public final Object target;

   public ObserverDispatcher(androidx.databinding.BaseObservable target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void update(Object value) {
      switch (this.type) {
         case 0:
            ClaimSelectionViewModel selectionModel = (ClaimSelectionViewModel)this.target;
            ExchangeRates rates = (ExchangeRates)value;
            Intrinsics.checkNotNullParameter(selectionModel, "this$0");
            selectionModel.exchangeRate.set(rates);
            return;
         case 1:
            UserBrowseViewModel browseModel = (UserBrowseViewModel)this.target;
            BrowsedUser user = (BrowsedUser)value;
            Intrinsics.checkNotNullParameter(browseModel, "this$0");
            BrowsedUserMatcher matcher = BrowsedUserMatcher.INSTANCE;
            BrowsingSession users = browseModel.users;
            Intrinsics.checkNotNullExpressionValue(user, "browsedUser");
            // Looks the user up in the model's session through the matcher, with an
            // UpdateUserLambda bound to this model as the callback.
            BrowsedUserMatcher.findBrowsedUser$default(matcher, users, user, new UpdateUserLambda(browseModel), null, 8);
            return;
         case 2:
            ProfileViewModel profileModel = (ProfileViewModel)this.target;
            Long likes = (Long)value;
            Intrinsics.checkNotNullParameter(profileModel, "this$0");
            ObservableField<String> ratingText = profileModel.ratingText;
            Intrinsics.checkNotNullExpressionValue(likes, "it");
            long count = likes;
            // Example: 5 likes picks the plural form for 5 and fills in "5"; the pattern has no
            // grouping separator, so 12345 stays "12345". Counts above Integer.MAX_VALUE wrap in
            // the int cast, which only chooses the plural form.
            String text = String.format(ResourceUtils.getQuantityString(R.plurals.profile_likes_uppercase, (int)count), Arrays.copyOf(new Object[]{(new DecimalFormat("##.##")).format(count)}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            ratingText.set(text);
            return;
         // This branch takes every type other than 0, 1 and 2.
         default:
            MediaPriceViewModel priceModel = (MediaPriceViewModel)this.target;
            ExchangeRates priceRates = (ExchangeRates)value;
            Intrinsics.checkNotNullParameter(priceModel, "this$0");
            priceModel.exchangeRate.set(priceRates);
            return;
      }
   }
}
