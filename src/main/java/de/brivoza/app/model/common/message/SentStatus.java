package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Empty marker annotation with source retention, so it is not visible at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SentStatus {
}
