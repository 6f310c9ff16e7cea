/*
 * Confirm handler for the contact dialog in RatingDialogListener. A true answer calls sendFeedback
 * on the captured activity, false does nothing, and a null answer fails when unboxed.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnConfirmLambda  extends Lambda implements Function1 {
    public final SettingsActivity $activity;

    public ReloadOnConfirmLambda(final SettingsActivity activity) {
        super(1);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean confirmed = (Boolean) o;
        if (confirmed) {
            this.$activity.sendFeedback();
        }
        return Unit.INSTANCE;
    }
}
