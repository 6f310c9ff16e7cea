/*
 * Formats profile_error_about_too_long_template with its third argument, which MaxLengthValidator
 * fills with maxLength. Unlike the other templates here it uses the default locale, so digits
 * follow the device's locale.
 */
package ui.validation;

import de.brivoza.app.R;

import java.util.Arrays;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class TooLongMessage extends Lambda<String> implements Function3<String, Integer, Integer, String> {
    public static final TooLongMessage INSTANCE = new TooLongMessage();

    @Override
    public String invoke(String str, Integer i, Integer i2) {
        String e = ResourceUtils.getString(R.string.profile_error_about_too_long_template);
        return String.format(e, Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
    }

    public TooLongMessage() {
        super(3);
    }
}
