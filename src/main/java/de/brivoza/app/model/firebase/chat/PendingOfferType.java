/*
 * Source-only annotation with no members; it is discarded before runtime.
 */
package de.brivoza.app.model.firebase.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PendingOfferType {
}
