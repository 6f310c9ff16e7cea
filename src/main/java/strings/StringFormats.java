package strings;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * String building shared by the screens.
 */
public final class StringFormats {

    private StringFormats() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Formats template with the first count args; message names the
     * expression in the null check of the result.
     */
    public static String format(Object[] args, int count, String template, String message) {
        String result = String.format(template, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
