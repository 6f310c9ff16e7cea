/*
 * Login screen that inflates a form and wires its toolbar and a Google sign-in client into
 * LoginViewModel, then binds the layout to that model. The model and binding are created in
 * onCreateView, so that must run before onActivityCreated. A successful sign-in reply for request
 * code 10 goes to MultiTask on the I/O scheduler, with emissions delivered to MultiConsumer on the
 * main thread. Validation skip flags round-trip through saved state.
 */
package app.login2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.databinding.FormBinding2
import app.login.ConnectionFailureIgnorer
import app.login.LoginViewModel
import cityselection.NavigationClickListener
import app.tasks.MultiConsumer
import androidx.collection.MultiTask
import app.util.ResourceUtils as ResourceHelper

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient

import de.brivoza.app.R

class LoginFragment : Fragment() {
  lateinit var viewModel: LoginViewModel
  lateinit var binding: FormBinding2

  /**
   * A miss is not cached, because also only runs on a found view, so a later call retries the
   * lookup.
   */
  private val viewCache = mutableMapOf<Int, View?>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = run {
    viewModel = LoginViewModel(this)
    binding = FormBinding2.inflate(inflater, container, false)
    binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The cast throws if the host is not an AppCompatActivity.
    val activity = activity as AppCompatActivity

    (getViewById(R.id.toolbar) as Toolbar).let {
      it.setTitle(R.string.login_title)
      activity.setSupportActionBar(it)

      setHasOptionsMenu(true)
      it.setNavigationOnClickListener(NavigationClickListener(activity, 1))
    }

    // With no arguments, the rest is skipped, so the sign-in client and data binding are never set
    // up.
    val arguments = arguments ?: return

    viewModel.isWoman.set(arguments.getBoolean("EXTRA_IS_WOMAN"))

    viewModel.setFragment(this)

    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestEmail()
      .requestIdToken(ResourceHelper.getString(R.string.common_web_client_id))
      .build()

    // sign-in client whose connection follows the activity's lifecycle
    viewModel.googleApiClient = GoogleApiClient.Builder(activity)
      .enableAutoManage(activity, ConnectionFailureIgnorer.INSTANCE)
      .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
      .build()

    // These keys are written in onSaveInstanceState as the negation of autoValidate.
    if (savedInstanceState != null) {
      viewModel.emailValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_EMAIL_VALIDATION")
      viewModel.passwordValidator.skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_PASSWORD_VALIDATION")
    }

    // This binds right away instead of waiting for the next frame.
    binding.setViewModel(viewModel)
    binding.executePendingBindings()

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      10 -> {
        // Both `!!` throw if the intent is null or yields no result.
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)!!
        Log.d("<<SS", "status ${result.status} ${result.signInAccount}")
        if (!result.isSuccess) {
          viewModel.messages.show(R.string.login_error_default)
        } else {
          // Errors show the default message, and completion does nothing.
          io.reactivex.Observable.create(MultiTask(result, viewModel, 10)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(MultiConsumer(viewModel, 21), { viewModel.messages.show(R.string.login_error_default) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        }
      }
    }

    // super is called for every request code, including 10.
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onDestroyView() {
    viewModel.release()
    super.onDestroyView()
    // Cached views belong to the destroyed hierarchy, so they must not be reused.
    viewCache.clear()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean("EXTRA_SKIP_EMAIL_VALIDATION", !viewModel.emailValidator.autoValidate)
    outState.putBoolean("EXTRA_SKIP_PASSWORD_VALIDATION", !viewModel.passwordValidator.autoValidate)
  }

  fun getViewById(id: Int): View? {
    var viewById: View? = viewCache[id]
    if (viewById == null) viewById = run {
      (view?.findViewById<View>(id))?.also {
        viewCache[id] = it
      }
    }

    return viewById
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
