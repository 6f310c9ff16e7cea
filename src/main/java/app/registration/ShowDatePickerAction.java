package app.registration;

import android.app.DatePickerDialog;
import android.content.Context;

import de.brivoza.app.R;

import app.dialogs.DateSendListener;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.RegistrationFragment;

/**
 * Opens a themed DatePickerDialog for the birth date and bounds its range by dates computed from
 * today. The chosen value reaches the view model through a DateSelectedHandler wrapped in a
 * DateSendListener.
 */
public final class ShowDatePickerAction extends Lambda implements Function2 {
    public final RegistrationViewModel owner;

    public ShowDatePickerAction(RegistrationViewModel viewModel) {
        super(2);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Context context = (Context) obj2;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        DateSelectedHandler dateHandler = new DateSelectedHandler(this.owner);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, read from today before
        // anything changes the calendar.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        // Opens 32 years back; selectable birth dates cover ages 18 to 80.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DateSendListener(calendar, dateHandler), year - 32, month, day);
        // The Calendar given to DateSendListener is the same object changed here. Day and month
        // are written back unchanged so only the year moves: with current year Y, the latest
        // allowed date is today's day and month in Y minus 18.
        calendar.set(5, day);
        calendar.set(2, month);
        calendar.set(1, year - 18);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // The minimum is set after the maximum by reusing the calendar at Y minus 80.
        calendar.set(1, year - 80);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
        return Unit.INSTANCE;
    }
}
