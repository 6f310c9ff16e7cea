/*
 * Length bounds 15 and 34, measured without whitespace, with IBAN messages.
 */
package ui.validation;

public final class IbanValidator extends BoundedValidator {
    public IbanValidator() {
        super(15, 34, IbanLengthFunction.INSTANCE, IbanMinMessage.INSTANCE, IbanMaxMessage.INSTANCE);
    }
}
