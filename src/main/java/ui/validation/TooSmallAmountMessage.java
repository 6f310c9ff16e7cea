/*
 * Builds the below-minimum amount message from the second argument only. IntRangeValidator passes
 * value, min and max, so a value of 500 with min 1333 yields the too-small template formatted with
 * 1333 under Locale.US.
 */
package ui.validation;

import de.brivoza.app.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class TooSmallAmountMessage extends Lambda<String> implements Function3<Integer, Integer, Integer, String> {
    public static final TooSmallAmountMessage INSTANCE = new TooSmallAmountMessage();

    @Override
    public String invoke(Integer i, Integer i2, Integer i3) {
        String e = ResourceUtils.getString(R.string.claim_coins_error_amount_too_small_template);
        String format = String.format(Locale.US, e, Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
        return format;
    }

    public TooSmallAmountMessage() {
        super(3);
    }
}
