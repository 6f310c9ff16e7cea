/*
 * Empty marker annotation that exists only in source, so nothing can read it at runtime.
 */
package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DestinationType {
}
