/*
 * Builds the error for an amount above the range, taking arguments in the order IntRangeValidator
 * passes them: value, min, max. If max is below min it falls back to the too-small template
 * formatted with min. Otherwise the too-big template gets max, clamped to 0 when negative. For
 * example, max 2000 with min 1333 gives the too-big text with 2000.
 */
package ui.validation;

import de.brivoza.app.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class AmountRangeMessage extends Lambda<String> implements Function3<Integer, Integer, Integer, String> {
    public static final AmountRangeMessage INSTANCE = new AmountRangeMessage();

    @Override
    public String invoke(Integer i, Integer i2, Integer i3) {
        String str;
        if (i3 < i2) {
            str = ResourceUtils.getString(R.string.claim_coins_error_amount_too_small_template);
            str = String.format(Locale.US, str, Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
        } else {
            str = ResourceUtils.getString(R.string.claim_coins_error_amount_too_big_template);
            str = String.format(Locale.US, str, Arrays.copyOf(new Object[]{Integer.valueOf(Math.max(0, i3))}, 1));
        }
        return str;
    }

    public AmountRangeMessage() {
        super(3);
    }
}
