package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Empty marker annotation retained in source only, with no runtime presence.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StartedSessionStatus {
}
