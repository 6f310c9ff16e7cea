/*
 * Stateless action run with the SettingsActivity. It starts CurrencySelectionActivity for a result
 * under request code 21, so the result comes back to that activity tagged with 21.
 */
package app.settings;

import android.content.Intent;

import de.brivoza.app.ui.preferences.SettingsActivity;
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenCurrencySelectionLambda  extends Lambda  implements Function1 {
    public static final OpenCurrencySelectionLambda INSTANCE;

    public OpenCurrencySelectionLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        $this$onUI.startActivityForResult(new Intent($this$onUI, CurrencySelectionActivity.class),
                21);
        return Unit.INSTANCE;
    }

    static {
        // Built once in the static initializer; every caller shares INSTANCE because the lambda
        // holds no state.
        OpenCurrencySelectionLambda instance = new OpenCurrencySelectionLambda();
        INSTANCE = instance;
    }
}
