/*
 * Empty marker annotation with source retention, so it is not visible at runtime.
 */
package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageEqualsFlags {
}
