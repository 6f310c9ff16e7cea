/*
 * Compares an object field by field against another of its type.
 */
package de.brivoza.app.util;

public interface DeepEquals<T> {

    boolean deepEquals(T other);

}
