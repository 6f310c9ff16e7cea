package ui.validation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IbanLengthFunction extends Lambda<Integer> implements Function3<String, Integer, Integer, Integer> {
    public static final IbanLengthFunction INSTANCE = new IbanLengthFunction();

    @Override
    public Integer invoke(String str, Integer i, Integer i2) {
        // Length without whitespace, so printed groups are not counted. Both bound arguments are ignored.
        return str.replaceAll("\\s", "").length();
    }

    public IbanLengthFunction() {
        super(3);
    }
}
