/*
 * Limits a comment to 500 characters as counted by String.length.
 */
package ui.validation;

public final class CommentLengthValidator extends MaxLengthValidator {
    public CommentLengthValidator() {
        super(500, TextLengthFunction.INSTANCE, TooLongMessage.INSTANCE);
    }
}
