/*
 * Shows the platform date picker in DialogTheme and returns the chosen date to onSend as a
 * dd.MM.yyyy string. The first overload limits choices to between 80 and 18 years before today and
 * starts 32 years back. The second starts at a given Calendar and only sets a lower bound 80 years
 * earlier. In both, one Calendar is reused, first to compute the bounds and later to format the
 * pick.
 */
package de.brivoza.app.util.dialogs

import android.content.Context
import android.widget.DatePicker
import de.brivoza.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * DatePickerDialog displays a dialog to let a person to select a date
 *
 */
class DatePickerDialog {
    companion object {
        fun show(context: Context, onSend: (String) -> Unit): android.app.DatePickerDialog {

            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)


            val maxYear = year - 18 // latest selectable year, 18 years ago
            val minYear = year - 80 // earliest selectable year, 80 years ago
            val defaultYear = year - 32 // preselected year, 32 years ago

            val dialog = android.app.DatePickerDialog(
                    context,
                    R.style.DialogTheme,
                    object : android.app.DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePicker, y: Int, m: Int, d: Int) {
                            c.set(Calendar.YEAR, y)
                            c.set(Calendar.MONTH, m)
                            c.set(Calendar.DAY_OF_MONTH, d)
                            // m is zero-based like Calendar.MONTH, so d=5, m=2 formats as 05.03
                            // followed by the year.
                            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            onSend(sdf.format(c.getTime()))
                        }
                    }, defaultYear, month, day)

            // Bounds keep today's day, month and time of day. Only the year is switched, so for
            // current year Y the range runs from Y-80 to Y-18 on today's day and month.
            c.set(Calendar.DAY_OF_MONTH, day)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.YEAR, maxYear)
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis())
            c.set(Calendar.YEAR, minYear)
            dialog.getDatePicker().setMinDate(c.getTimeInMillis())
            dialog.show()

            return dialog

        }

        /**
         * The caller's Calendar is modified here: its year moves back 80 years to set the minimum,
         * and after a selection it holds the picked date.
         */
        fun show(context: Context, c: Calendar, onSend: (String) -> Unit): android.app.DatePickerDialog {

            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val minYear = year - 80 // earliest selectable year, 80 years before the given date

            val dialog = android.app.DatePickerDialog(
                    context,
                    R.style.DialogTheme,
                    object : android.app.DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePicker, y: Int, m: Int, d: Int) {
                            c.set(Calendar.YEAR, y)
                            c.set(Calendar.MONTH, m)
                            c.set(Calendar.DAY_OF_MONTH, d)
                            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            onSend(sdf.format(c.getTime()))
                        }
                    }, year, month, day)

            c.set(Calendar.DAY_OF_MONTH, day)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.YEAR, minYear)
            dialog.getDatePicker().setMinDate(c.getTimeInMillis())
            dialog.show()

            return dialog

        }
    }
}
