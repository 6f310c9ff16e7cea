/*
 * Lets review screens name SecureWindowActivity as SecureActivity.
 */
package de.brivoza.app.ui.base

typealias SecureActivity = SecureWindowActivity
