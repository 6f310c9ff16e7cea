/*
 * Formats a date chosen in a DatePickerDialog as dd.MM.yyyy in the default locale and passes the
 * string to onSelected, after storing the year, month and day in the held Calendar.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSendListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final kotlin.jvm.functions.Function1 onSelected;

    public DateSendListener(Calendar calendar, kotlin.jvm.functions.Function1 onSelected) {
        this.calendar = calendar;
        this.onSelected = onSelected;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar c = this.calendar;
        final kotlin.jvm.functions.Function1 onSend = this.onSelected;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSend, "$onSend");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datePicker, "<anonymous parameter 0>");

        // The held Calendar is changed in place, so its owner keeps the last picked date, with its
        // time-of-day fields left as they were.
        c.set(1, year);
        c.set(2, month);
        c.set(5, dayOfMonth);
        String format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(c.getTime());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd.MM.\u2026Default()).format(c.time)");
        onSend.invoke(format);
    }
}
