/*
 * Formats the bank_transfer_error_iban_max string under Locale.US with the third argument as its
 * only value; the text and the second argument are ignored. Locale.US keeps the number's digits
 * the same whatever the device locale.
 */
package ui.validation;

import de.brivoza.app.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class IbanMaxMessage extends Lambda<String> implements Function3<String, Integer, Integer, String> {
    public static final IbanMaxMessage INSTANCE = new IbanMaxMessage();

    @Override
    public String invoke(String str, Integer i, Integer i2) {
        String e = ResourceUtils.getString(R.string.bank_transfer_error_iban_max);
        String format = String.format(Locale.US, e, Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
        return format;
    }

    public IbanMaxMessage() {
        super(3);
    }
}
