/*
 * Builds and shows a custom alert from a data-binding layout, with the title, message and two
 * button texts taken from string resources. The chosen button is reported to onAccept as true for
 * accept and false for the other. The flags bitmask hides either button or dims the background.
 * The returned AlertInfoDialog holds no handle to the shown dialog.
 */
package de.brivoza.app.util.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import de.brivoza.app.databinding.DialogAlertGeneralBinding
import de.brivoza.app.util.bindString

/**
 * AlertInfoDialog displays a simple message with two buttons at the base of the dialog
 *
 */
class AlertInfoDialog private constructor() {

    companion object {

        /**
         * Each flag is its own bit, so flags combine with `or`, e.g. FLAG_HIDE_NEGATIVE_BUTTON or
         * FLAG_DIM_BACKGROUND = 5.
         */
        const val FLAG_NONE = 0
        const val FLAG_HIDE_NEGATIVE_BUTTON = 1
        const val FLAG_HIDE_POSITIVE_BUTTON = 2
        const val FLAG_DIM_BACKGROUND = 4


        fun show(context: Context,
                 @StringRes title: Int,
                 @StringRes message: Int,
                 @StringRes positiveButton: Int,
                 @StringRes negativeButton: Int,
                 onAccept: (Boolean) -> Unit,
                 @InfoDialogFlags
                 flags: Int = FLAG_NONE): AlertInfoDialog {
            // Resolves the message resource to text, then hands off to the String overload.
            return show(context, title, bindString(message),
                    positiveButton, negativeButton, onAccept, flags)
        }


        fun show(context: Context,
                 @StringRes title: Int,
                 message: String,
                 @StringRes positiveButton: Int,
                 @StringRes negativeButton: Int,
                 onAccept: (Boolean) -> Unit,
                 @InfoDialogFlags
                 flags: Int = FLAG_NONE): AlertInfoDialog {

            val dialog = AlertInfoDialog()

            val binding = DialogAlertGeneralBinding.inflate(LayoutInflater.from(context))
            binding.setTitle(bindString(title))
            binding.setMessage(message)
            binding.setPositiveButton(bindString(positiveButton))
            binding.setNegativeButton(bindString(negativeButton))
            binding.setOnClick(onAccept)

            // Tests one bit. With flags 6, `6 and 2` is 2, so accept is hidden, while `6 and 1` is
            // 0, so the other button stays.
            if (flags and FLAG_HIDE_POSITIVE_BUTTON > 0) {
                binding.btnAccept.visibility = View.GONE
            }
            if (flags and FLAG_HIDE_NEGATIVE_BUTTON > 0) {
                binding.btnDelete.visibility = View.GONE
            }

            val adb = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .create()

            // Window features must be requested before the dialog installs its content, so this
            // runs before show.
            adb.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Click handlers are attached once the dialog is shown. Each one dismisses first and
            // then calls onAccept.
            adb.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialogInterface: DialogInterface) {
                    binding.btnAccept.setOnClickListener {
                        adb.dismiss()
                        onAccept(true)
                    }
                    binding.btnDelete.setOnClickListener {
                        adb.dismiss()
                        onAccept(false)
                    }
                }
            })

            val window = adb.window

            if(window != null && flags and FLAG_DIM_BACKGROUND > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // A dim amount of 1.0 darkens the area behind the dialog completely.
                window.setDimAmount(1.0f)
            }

            // Pushes the bound texts into the views now, so the first frame shown already has
            // them.
            binding.executePendingBindings()
            adb.show()
            return dialog
        }
    }
}
