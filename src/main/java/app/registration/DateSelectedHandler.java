/*
 * Callback that writes a selected date string into the owning view model's birthDate;
 * ShowDatePickerAction creates it and wraps it in a DateSendListener for the picker.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSelectedHandler extends Lambda implements Function1 {
    public final RegistrationViewModel owner;

    public DateSelectedHandler(RegistrationViewModel viewModel) {
        super(1);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String localDateString = (String) obj;
        // A null date fails here with an exception, before birthDate is touched.
        Intrinsics.checkNotNullParameter(localDateString, "date");
        this.owner.birthDate.set(localDateString);
        return Unit.INSTANCE;
    }
}
