package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Empty marker annotation kept only in source and invisible at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MessageType {
}
