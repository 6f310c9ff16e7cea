package de.brivoza.app.model.common.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Empty source-only marker annotation, used on the action parameter of MessageExtras.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OfferAction {
}
