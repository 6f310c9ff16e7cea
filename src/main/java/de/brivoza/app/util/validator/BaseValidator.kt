/*
 * Checks the text in a Material TextInputLayout's edit text and shows or clears the layout's error
 * message. Subclasses implement validate and usually return the result of setInputError, which is
 * always false, or setInputSuccess, which is always true. A layout can be held weakly through
 * bind, so the no-argument valid and setInputSuccess act on it, or return false once it is unbound
 * or collected. Passing silent as true runs the check without touching the layout.
 */
package de.brivoza.app.util.validator

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.widget.TextView
import de.brivoza.app.util.bindString
import java.lang.ref.WeakReference

/**
 * An input validator that works with a corresponding TextInputLayout.
 * It can track the TextInputLayout or work anonymously.
 */
abstract class BaseValidator {

    /**
     * Held weakly so the validator does not keep the layout alive; get() yields null after unbind
     * or collection.
     */
    private var layoutRef = WeakReference<TextInputLayout>(null)
    /**
     * Set only while validateSilentIfNeeded runs, so that validateIfNeeded passes silent as true.
     */
    private var silentMode = false
    /**
     * Becomes true after the first validateIfNeeded call that is not skipped; valid passes it to
     * validate as initialValidation.
     */
    var validated = false
    /**
     * When set, the next validateIfNeeded call only clears it, so exactly one call is skipped.
     */
    var skipErrorCheck = false

    fun bind(textInputLayout: TextInputLayout?) {
        layoutRef = WeakReference(textInputLayout)
    }

    fun unbind() {
        layoutRef.clear()
    }

    /*
     * validates without changing the error state shown on the layout
     */
    open fun validateSilentIfNeeded(textInputLayout: TextInputLayout) {
        silentMode = true
        validateIfNeeded(textInputLayout)
        silentMode = false
    }

    open fun validateIfNeeded(textInputLayout: TextInputLayout) {
        if (skipErrorCheck) skipErrorCheck = false
        else {
            // The result is dropped; the call is made for its effect on the layout and on
            // validated.
            valid(textInputLayout, silentMode)
            validated = true
        }
    }

    @JvmOverloads
    open fun valid(silent: Boolean = false) = layoutRef.get()?.let { valid(it, silent) } ?: false

    fun validateSilent() = valid(true)

    @JvmOverloads
    open fun valid(textInputLayout: TextInputLayout, silent: Boolean = false): Boolean {
        val editText = textInputLayout.editText
        // A layout without an edit text counts as invalid and is not validated.
        return if (editText != null) return validate(textInputLayout, editText, validated, silent)
        else false
    }

    abstract fun validate(
        textInputLayout: TextInputLayout,
        editText: TextView,
        initialValidation: Boolean,
        silent: Boolean): Boolean

    fun setInputError(inputLayout: TextInputLayout,
                      err: String?,
                      silent: Boolean = false): Boolean {
        if (!silent) {
            // The error is set only when its text form differs, so an unchanged message is not
            // assigned again.
            if (!TextUtils.equals(inputLayout.error.toString(), err)) {
                inputLayout.error = err
            }

            if (!inputLayout.isErrorEnabled) {
                inputLayout.isErrorEnabled = true
            }
        }
        // Always false, so a validate implementation can return this call directly as its failed
        // result.
        return false
    }

    fun setInputError(inputLayout: TextInputLayout,
                      @StringRes err: Int,
                      silent: Boolean = false)
            = setInputError(inputLayout, bindString(err), silent)

    @JvmOverloads
    open fun setInputSuccess(silent: Boolean = false): Boolean {
        val layout = layoutRef.get()
        return if (layout != null) {
            return setInputSuccess(layout, silent)
        } else false
    }

    fun setInputSuccess(inputLayout: TextInputLayout,
                        silent: Boolean = false): Boolean {
        // Clearing happens only while error display is enabled; in silent mode the layout is left
        // as it is.
        if (!silent && inputLayout.isErrorEnabled) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
        return true
    }

    fun validateNotEmpty(i: TextInputLayout,
                         e: TextView,
                         @StringRes err: Int,
                         silent: Boolean = false)
            = validateNotEmpty(i, e, bindString(err), silent)

    fun validateNotEmpty(i: TextInputLayout,
                         e: TextView,
                         err: String,
                         silent: Boolean = false): Boolean {
        val input = getInput(e)
        // getInput trims the text, so input made only of whitespace counts as empty.
        return if (TextUtils.isEmpty(input)) setInputError(i, err, silent)
        else setInputSuccess(i, silent)
    }

    /**
     * A null view or null text gives an empty string.
     */
    fun getInput(e: TextView?)
            = e?.text?.toString()?.trim() ?: ""

}
