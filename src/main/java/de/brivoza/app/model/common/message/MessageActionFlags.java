/*
 * Empty marker annotation kept only in source, with no values for runtime use.
 */
package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageActionFlags {
}
