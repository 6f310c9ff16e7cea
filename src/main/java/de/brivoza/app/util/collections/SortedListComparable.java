/*
 * Orders an item against another, returning a signed comparison result.
 */
package de.brivoza.app.util.collections;

public interface SortedListComparable<T> {

    int compare(T other);

}
