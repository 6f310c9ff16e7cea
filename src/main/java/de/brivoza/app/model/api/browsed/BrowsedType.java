/*
 * Source-only marker annotation with no members; the compiler discards it, so nothing can read it
 * at run time.
 */
package de.brivoza.app.model.api.browsed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrowsedType {
}
