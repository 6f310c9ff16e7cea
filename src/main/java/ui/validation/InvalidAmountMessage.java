package ui.validation;

import de.brivoza.app.R;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class InvalidAmountMessage extends Lambda<String> implements Function3<String, Integer, Integer, String> {
    public static final InvalidAmountMessage INSTANCE = new InvalidAmountMessage();

    @Override
    public String invoke(String str, Integer i, Integer i2) {
        // Uses the empty-amount message when StringsKt.isBlank(str) is true and the invalid-amount message
        // otherwise. The bounds are unused.
        return ResourceUtils.getString(StringsKt.isBlank(str) ? R.string.claim_coins_error_amount_empty : R.string.claim_coins_error_amount_invalid);
    }

    public InvalidAmountMessage() {
        super(3);
    }
}
