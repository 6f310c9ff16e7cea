package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Empty source-only marker annotation, used on the type parameter of the MessageExtras
 * constructor.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SystemMessageType {
}
