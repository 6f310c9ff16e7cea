/*
 * Shows a date picker opened at the current user's stored birthday. The picked value travels
 * through CheckedDateSendListener into BirthdayPickedHandler, which writes it to the view model.
 */
package app.profile;

import android.app.DatePickerDialog;

import app.dialogs.CheckedDateSendListener;
import app.user.UserPrefs;

import de.brivoza.app.R;
import de.brivoza.app.model.user.User;
import de.brivoza.app.ui.edit_profile.EditProfileActivity;

import java.util.Calendar;

public final class BirthdayPickerLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        User user = UserPrefs.INSTANCE.getUser2();
        // Nothing is shown when no user is stored or the user has no birthday; the call still
        // returns Unit.
        if (user != null) {
            Calendar c = Calendar.getInstance();
            Long birthday = user.getBirthday();
            if (birthday != null) {
                c.setTimeInMillis(birthday);
                BirthdayPickedHandler handler = new BirthdayPickedHandler(viewModel);
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects,
                // so the value is passed unchanged.
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog d = new DatePickerDialog(
                        it,
                        R.style.DialogTheme,
                        new CheckedDateSendListener(c, handler),
                        year,
                        month,
                        day
                );
                // Day and month are reset to their own values, so only the year moves: a birthday
                // of 14 May 1990 gives a minimum date of 14 May 1910.
                c.set(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.MONTH, month);
                // earliest selectable date lies 80 years before the stored birthday
                c.set(Calendar.YEAR, year - 80);
                d.getDatePicker().setMinDate(c.getTimeInMillis());
                d.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public BirthdayPickerLauncher(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
