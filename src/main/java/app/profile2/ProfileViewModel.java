/*
 * View model for the profile fragment that exposes observable text and a flag for data binding,
 * and opens two info dialogs. The constructor loads thousand and million text templates from
 * resources and takes the CityDatabase instance. Three Callback fields, typed for Double, Long and
 * Integer values, are built around this model, and release unsubscribes each from a UserPrefs
 * source. Both dialog methods pass withFragmentAndContext a two-argument action that takes the
 * fragment and a Context, and pick their strings from genderFlag.
 */
package app.profile2;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.FragmentViewModel;

import app.browse.BalanceCallback;

import app.ui.browsed.ValueObserver;

import app.chat.bubble.OutlinedBubbleInsetDrawable;

import app.cities.CityDatabase;

import app.jalvivel.ui.ObserverDispatcher;

import app.state.ContactInfo;

import de.brivoza.app.R;

import app.dialogs.AlertDialogs;

import java.util.Objects;

import events.Callback;

import app.user.UserPrefs;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import app.util.CharLimit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileViewModel extends FragmentViewModel<ProfileFragment> {
    public final CityDatabase formatter;
    public final CharLimit handler = new CharLimit(9);
    public final ContactInfo scheduler = new ContactInfo(0, 1);
    /**
     * Each ObservableField starts null until it is set. Bound views refresh when a new value is
     * set.
     */
    public final ObservableField<String> balanceText = new ObservableField<>();
    /**
     * Release unsubscribes this from UserPrefs.BALANCE. The field is final, so release removes the
     * very object created here.
     */
    public final Callback<Double> balanceObserver = new BalanceCallback(this, 1);
    public final ObservableField<String> ratingText = new ObservableField<>();
    /**
     * Long-typed callback that release unsubscribes from UserPrefs.LIKES.
     */
    public final Callback<Long> ratingObserver = new ObserverDispatcher(this, 2);
    public final ObservableField<String> facebookLikesText = new ObservableField<>();
    /**
     * Integer-typed callback, the third of those that release unsubscribes from a UserPrefs
     * source.
     */
    public final Callback<Integer> facebookLikesObserver = new ValueObserver(this, 1);
    /**
     * Written by CityNameConsumer and CityNameListener from a CityBasicInfo.
     */
    public final ObservableField<String> cityName = new ObservableField<>();
    public final ObservableField<String> displayName = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * Starts false. False selects the man variants of the rating and balance dialog strings, and
     * true selects the woman variants.
     */
    public final ObservableBoolean genderFlag = new ObservableBoolean(false);
    /**
     * Both templates are read once in the constructor and stay fixed for the life of this model.
     */
    public final String millionTemplate;
    public final String thousandTemplate;

    @Override
    public void release() {
        // The parent's release runs first. The three callbacks, all created non-null by their
        // initializers, are then removed from their sources.
        super.release();
        Callback<Double> observer = balanceObserver;
        Callback observer2 = ratingObserver;
        Callback observer3 = facebookLikesObserver;
        Intrinsics.checkNotNullParameter(observer, "balanceObserver");
        Intrinsics.checkNotNullParameter(observer2, "ratingObserver");
        Intrinsics.checkNotNullParameter(observer3, "facebookLikesObserver");
        // The UserPrefs singleton is checked for null before its static sources are used.
        Objects.requireNonNull(UserPrefs.INSTANCE);
        UserPrefs.BALANCE.unsubscribe(observer);
        UserPrefs.LIKES.unsubscribe(observer2);
        UserPrefs.FACEBOOK_LIKES.unsubscribe(observer3);
    }

    public ProfileViewModel(ProfileFragment fragment) {
        super(fragment);
        new OutlinedBubbleInsetDrawable();
        String thousand = ResourceUtils.getString(R.string.profile_thousand_template);
        this.thousandTemplate = thousand;
        String million = ResourceUtils.getString(R.string.profile_million_template);
        this.millionTemplate = million;
        kotlin.Lazy<CityDatabase> instance = CityDatabase.instance;
        this.formatter = CityDatabase.getInstance();
    }

    /**
     * Shows an OK/Cancel info dialog about the rating. The wording is decided when the action
     * runs, not when this method is called.
     */
    public final void showRatingDialog() {
        final class RatingDialogAction extends kotlin.jvm.internal.Lambda implements Function2 {
            RatingDialogAction() {
                super(2);
            }
            @Override
            public Object invoke(Object fragmentArg, Object contextArg) {
                int titleRes;
                int textRes;
                ProfileFragment onUI = (ProfileFragment) fragmentArg;
                Context context = (Context) contextArg;
                Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
                Intrinsics.checkNotNullParameter(context, "context");
                // The flag is read inside invoke: if genderFlag becomes true before
                // withFragmentAndContext runs the action, the woman title and text are shown.
                if (!genderFlag.get()) {
                    titleRes = R.string.info_dialog_rating_man_title;
                    textRes = R.string.info_dialog_rating_man_text;
                } else {
                    titleRes = R.string.info_dialog_rating_woman_title;
                    textRes = R.string.info_dialog_rating_woman_text;
                }
                // The dialog's Boolean answer goes to a no-op, so OK and Cancel both just close
                // the dialog.
                Function1<Boolean, kotlin.Unit> callback = IgnoreBooleanResult.INSTANCE;
                int positiveText = R.string.common_ok;
                int negativeText = R.string.common_cancel;
                AlertDialogs.companion.show(context, titleRes, textRes, positiveText, negativeText, callback, 1);
                return kotlin.Unit.INSTANCE;
            }
        }
        // invoke casts its first argument to ProfileFragment and its second to Context, so
        // withFragmentAndContext must pass them in that order or a ClassCastException follows.
        withFragmentAndContext(new RatingDialogAction());
    }

    /**
     * Same pattern as showRatingDialog, with the balance strings and IgnoreBooleanAction as the
     * answer sink.
     */
    public final void showBalanceDialog() {
        final class BalanceDialogAction extends kotlin.jvm.internal.Lambda implements Function2 {
            BalanceDialogAction() {
                super(2);
            }
            @Override
            public final Object invoke(Object fragmentArg, Object contextArg) {
                int titleRes;
                int textRes;
                ProfileFragment onUI = (ProfileFragment) fragmentArg;
                final Context context = (Context) contextArg;
                Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
                Intrinsics.checkNotNullParameter(context, "context");
                // With genderFlag false the man balance title and text are used; with true, the
                // woman pair.
                if (!genderFlag.get()) {
                    titleRes = R.string.info_dialog_balance_man_title;
                    textRes = R.string.info_dialog_balance_man_text;
                } else {
                    titleRes = R.string.info_dialog_balance_woman_title;
                    textRes = R.string.info_dialog_balance_woman_text;
                }
                Function1<Boolean, kotlin.Unit> callback = IgnoreBooleanAction.INSTANCE;
                int positiveText = R.string.common_ok;
                int negativeText = R.string.common_cancel;
                AlertDialogs.companion.show(context, titleRes, textRes, positiveText, negativeText, callback, 1);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The action reads genderFlag only when it is invoked, so the flag's state at that moment
        // sets the wording.
        withFragmentAndContext(new BalanceDialogAction());
    }
}
