/*
 * Hosts the login form for the gender chosen earlier, which newInstance stores in the arguments.
 * onCreateView creates the view model and inflates the binding. onActivityCreated then sets up the
 * toolbar, binds the view model with the flag and restores the validator state saved in
 * onSaveInstanceState. Activity results go to the view model's Google or Facebook handler. The
 * navigation methods open registration, the main screen or password reset, and each does nothing
 * if the fragment is detached.
 */
package de.brivoza.app.ui.login.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentLoginBinding
import de.brivoza.app.ui.login.LoginViewModel
import de.brivoza.app.ui.main.MainActivity
import de.brivoza.app.ui.registration.RegistrationActivity
import de.brivoza.app.ui.reset_password.ResetPasswordActivity

class LoginFragment : Fragment() {

    companion object {
        /**
         * Bundle keys for the validators' skip flags, written in onSaveInstanceState and read back
         * in onActivityCreated.
         */
        const val EXTRA_SKIP_EMAIL_VALIDATION = "EXTRA_SKIP_EMAIL_VALIDATION"
        const val EXTRA_SKIP_PASSWORD_VALIDATION = "EXTRA_SKIP_PASSWORD_VALIDATION"

        const val TAG = "LoginFragment"

        fun newInstance(isWoman: Boolean): LoginFragment {
            val args = Bundle()
            // Read back in onActivityCreated; getBoolean yields false if the key is missing.
            args.putBoolean("EXTRA_IS_WOMAN", isWoman)

            val fragment = LoginFragment()
            fragment.arguments = args

            return fragment
        }
    }

    lateinit var binding : FragmentLoginBinding
    lateinit var viewModel : LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is created before the binding but is attached to it only in
        // onActivityCreated, after bind has run.
        viewModel = LoginViewModel(this)
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        // Without arguments the view model is never bound and binding.model stays unset.
        arguments?.let {
            val isWoman = it.getBoolean("EXTRA_IS_WOMAN")
            viewModel.bind(isWoman, this, activity as AppCompatActivity)

            // savedInstanceState is non-null only when the fragment is recreated, for example
            // after rotation.
            if(savedInstanceState!=null){
                viewModel.emailValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_EMAIL_VALIDATION)
                viewModel.passwordValidator.skipErrorCheck = savedInstanceState.getBoolean(EXTRA_SKIP_PASSWORD_VALIDATION)
            }
            binding.model = viewModel
            binding.executePendingBindings()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the negation of validated, so a field that had not passed validation comes back
        // with skipErrorCheck true.
        outState.putBoolean(EXTRA_SKIP_EMAIL_VALIDATION, !viewModel.emailValidator.validated)
        outState.putBoolean(EXTRA_SKIP_PASSWORD_VALIDATION, !viewModel.passwordValidator.validated)
    }

    override fun onDestroyView() {
        // The view model is unbound before the view is torn down.
        viewModel.unbind()
        super.onDestroyView()
    }

    private fun initToolbar() {
        val activity = activity as AppCompatActivity

        // view is non-null here because initToolbar runs from onActivityCreated, after
        // onCreateView has returned the root.
        view!!.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.login_title)

        activity.setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
        setHasOptionsMenu(true)

        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity.onBackPressed()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 10 goes to the Google handler; every other code, including unrelated ones,
        // goes to the Facebook handler.
        if (requestCode == 10) {
            viewModel.handleGoogleResult(data)
        } else {
            viewModel.handleFbResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun navigateToRegistration(isWoman : Boolean, mode: Long,  authProvider: String, token : String) {
        context?.let {
            startActivity(RegistrationActivity.getIntent(it, isWoman, mode, authProvider, token))
        }
    }

    fun navigateToMainScreen() {
        // Finishing the host activity after starting MainActivity takes the login screen off the
        // back stack.
        activity?.apply {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun navigateToPasswordReset() {
        context?.let {
            startActivity(ResetPasswordActivity.getIntent(it))
        }
    }
}
