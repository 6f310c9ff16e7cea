package validation;

import java.util.Arrays;
import java.util.Locale;

import app.util.ResourceUtils;

import de.brivoza.app.R;

import ui.validation.LengthListValidator;

/**
 * The SWIFT (or BIC) code of a bank transfer: valid with 8 or 11 characters. The message names the
 * two lengths as literals, so change both together.
 */
public final class BicValidator extends LengthListValidator {
    public BicValidator() {
        super(Arrays.asList(8, 11), text -> text.length(),
                (text, lengths, length) -> String.format(Locale.US, ResourceUtils.getString(R.string.bank_transfer_error_swift_or_bic_template), 8, 11));
    }
}
