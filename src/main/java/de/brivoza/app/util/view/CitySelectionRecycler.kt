/*
 * Declares a package-level page size of ten items.
 */
package de.brivoza.app.util.view

const val ITEMS_PER_PAGE = 10
