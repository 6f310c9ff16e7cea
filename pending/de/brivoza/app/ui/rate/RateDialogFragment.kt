/*
 * Shows a modal rating dialog for the UserReview stored in its arguments, so instances must come
 * from newInstance before the view is created. onViewCreated builds a RateViewModel from the
 * fragment and the review, and binds both to the layout. Back press and outside touches cannot
 * close it, and onStart sizes the window by orientation. When the view model dismisses it after a
 * successful rating, isDismissing makes onDestroyView notify the host ReviewsActivity.
 */
package de.brivoza.app.ui.rate

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Toast
import de.brivoza.app.databinding.DialogRateBinding
import de.brivoza.app.model.firebase.review.UserReview
import de.brivoza.app.ui.base.ReviewsActivity
import de.brivoza.app.util.extension.safeArguments

class RateDialogFragment : DialogFragment() {

    companion object {

        /**
         * View tag
         */
        const val TAG = "RateDialogFragment"

        /**
         * Extra identifiers
         */
        const val EXTRA_REVIEW = "EXTRA_REVIEW"

        /**
         * Create a new dialog instance
         */
        fun newInstance(review: UserReview): DialogFragment {
            val args = Bundle()
            // Arguments are kept with the fragment when it is recreated, so the review stays
            // available.
            args.putParcelable(EXTRA_REVIEW, review)

            val dialog = RateDialogFragment()
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * Holds the view model
     */
    lateinit var viewModel: RateViewModel

    /**
     * Holds the binding
     */
    lateinit var binding: DialogRateBinding

    /**
     * Flag to indicate if the dialog is dismissing or not
     */
    var isDismissing = false

    /**
     * @return the current user review
     */
    val userReview: UserReview
        get() = safeArguments.getParcelable(EXTRA_REVIEW)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(activity, theme) {
            // do not allow back press to dismiss the dialog
            override fun onBackPressed() {
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // With the empty onBackPressed, these leave only code-driven dismissal, as done by the
        // view model.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window.setDimAmount(0.85f) // darker background
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup view model and binding
        val review = userReview
        // A new view model is made each time the view is created, so progress state does not carry
        // over to a recreated view.
        viewModel = RateViewModel(this, review)
        binding.model = viewModel
        binding.review = review
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // Returns early without resizing if the fragment has no activity.
        val orientation = activity?.resources?.configuration?.orientation ?: return

        // spec dialog sizing depending on orientation
        val widthSpec = if (orientation == Configuration.ORIENTATION_PORTRAIT) MATCH_PARENT else WRAP_CONTENT
        // Portrait gives full width and content height; landscape gives content width and full
        // height.
        val heightSpec = if (orientation == Configuration.ORIENTATION_PORTRAIT) WRAP_CONTENT else MATCH_PARENT
        dialog.window.setLayout(widthSpec, heightSpec)
    }

    override fun onDestroyView() {
        Log.d("__RATE", "view destroyed")
        // Only the view model's success path sets this before dismissing; the error path and plain
        // recreation leave it false, so the activity is not told then.
        if (isDismissing) {
            Log.d("__RATE", "dismissing view destroyed")
            (activity as ReviewsActivity?)?.onRateDialogDismissed()
        }
        // Stops the binding from reacting to model changes once the view is gone.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Show an error with the specific resource
     *
     * @param res string resource
     */
    fun showError(@StringRes res: Int) {
        // Called from the view model's error path right before it dismisses the dialog.
        Toast.makeText(activity, res, Toast.LENGTH_SHORT).show()
    }
}
