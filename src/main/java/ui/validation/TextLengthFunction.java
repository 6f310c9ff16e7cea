/*
 * Length function for MaxLengthValidator that returns the string's UTF-16 char count and ignores
 * the second argument, the maximum.
 */
package ui.validation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextLengthFunction extends Lambda<Integer> implements Function2<String, Integer, Integer> {
    public static final TextLengthFunction INSTANCE = new TextLengthFunction();

    @Override
    public Integer invoke(String str, Integer i) {
        return str.length();
    }

    public TextLengthFunction() {
        super(2);
    }
}
