/*
 * Claim-amount range from 1333 up to Integer.MAX_VALUE, using the claim-coins error messages.
 */
package ui.validation;

public final class ClaimAmountValidator extends IntRangeValidator {
    public ClaimAmountValidator() {
        super(1333, Integer.MAX_VALUE, InvalidAmountMessage.INSTANCE, TooSmallAmountMessage.INSTANCE, AmountRangeMessage.INSTANCE);
        this.min = (int) Math.ceil(1333.0);
    }
}
