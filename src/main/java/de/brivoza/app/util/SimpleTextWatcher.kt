/*
 * Implements all three TextWatcher callbacks as no-ops in an open class, so subclasses override
 * only the callbacks they need.
 */
package de.brivoza.app.util

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {

    override fun afterTextChanged(e: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
