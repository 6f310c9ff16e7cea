/*
 * Declares an empty class ImageUploadHelper with no members or behavior.
 */
package de.brivoza.app.util

class ImageUploadHelper
