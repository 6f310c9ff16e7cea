/*
 * Declares an Observable class that has no members or behavior.
 */
package de.brivoza.app.util.observers

class Observable
