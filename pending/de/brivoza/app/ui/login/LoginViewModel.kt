/*
 * Drives the login screen, offering email/password, Facebook and Google sign-in, each ending in a
 * backend request that either opens the main screen or reports an error. bind must run first: it
 * stores the gender flag, registers the Facebook callback and builds the Google client used later.
 * Facebook and Google results arrive through the host's activity results, which must be forwarded
 * to handleFbResult or handleGoogleResult. Both social paths build a PutSocialAuthRequest and
 * share login(), while the email path sends its own request. Progress and snackbar observables are
 * shared by all paths, and navigation goes through onUI.
 */
package de.brivoza.app.ui.login

import android.accounts.Account
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import de.brivoza.app.R
import de.brivoza.app.api.login.LoginRequest
import de.brivoza.app.api.login.SocialLoginRequest
import de.brivoza.app.firebase.FireInstanceService
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.login.fragment.LoginFragment
import de.brivoza.app.util.bindString
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.validator.EmailValidator
import de.brivoza.app.util.validator.PasswordValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel(fragment: LoginFragment) : BaseFragmentViewModel<LoginFragment>(fragment) {

  companion object {
    const val TAG = "<<SS"
    /**
     * Request code passed to startActivityForResult; the host must match it to route the returned
     * intent to handleGoogleResult.
     */
    const val GOOGLE_SIGN_IN_REQUEST_CODE = 10
  }

  /**
   * Kept so that any registration started from here gets the same flag that bind received.
   */
  val isWoman = ObservableBoolean(false)

  // credentials
  val email = ObservableField<String>()
  val emailValidator = EmailValidator()
  val password = ObservableField<String>()
  val passwordValidator = PasswordValidator()

  // facebook
  val callbackManager = CallbackManager.Factory.create()

  // google api client
  lateinit var googleApiClient : GoogleApiClient

  // progress animation
  val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))

  // snack bar to show error messages
  val snackbar = ObservableSnackbar()

  /**
   * Must be called before onGoogleClicked, since googleApiClient is lateinit and is only assigned
   * in initGoogle.
   */
  fun bind(isWoman: Boolean, context: LoginFragment, activity: AppCompatActivity) {
    super.bind(context)
    this.isWoman.set(isWoman)

    initFacebook()
    initGoogle(activity)
  }

  fun initFacebook() {
    // register callback
    LoginManager.getInstance()
        .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
          // The provider name is the lowercased common_facebook string, and the Facebook access
          // token is sent as the credential.
          override fun onSuccess(result: LoginResult) {
            // create request and login
            val request = PutSocialAuthRequest(bindString(R.string.common_facebook).toLowerCase(),
                result.accessToken.token,
                CCApp.appsFlyerUID)

            login(request)
          }

          override fun onCancel() {
          }

          // Every Facebook error, whatever its cause, is shown with the no-internet message, while
          // a cancel leaves the screen unchanged.
          override fun onError(error: FacebookException) {
            snackbar.show(R.string.common_error_no_internet)
          }
        })
  }

  fun initGoogle(activity: AppCompatActivity) {
    // Configure sign-in to request the user's ID, email address, and basic
    // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(bindString(R.string.common_web_client_id))
        .build()

    // enableAutoManage ties the client's connect and disconnect to the activity's lifecycle, so no
    // manual connect call is made here.
    googleApiClient  = GoogleApiClient.Builder(activity)
        .enableAutoManage(activity) {
          // connection failures are ignored
        }
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build()
  }

  fun onLoginClicked(context: Context, emailLayout: TextInputLayout, passwordLayout: TextInputLayout) {
    // The && short-circuits, so the password layout is only validated once the email passes.
    val valid = emailValidator.valid(emailLayout) && passwordValidator.valid(passwordLayout)
    if (valid) {
      // hide keyboard
      context.hideKeyboard()

      // kick off the request and listen
      val request = PutAuthRequest(email.get().trim(),
          password.get().trim(),
          CCApp.appsFlyerUID)

      // On success the progress animation is left running and the app navigates away; only the
      // error callback hides it. Error code 2001 gets the invalid-credentials message, and any
      // other code uses the error's own string resource, falling back to login_error_default.
      LoginRequest(request).run(doOnStart = {
        progressAnimator.showProgress()
      }, doOnSuccess = { _ ->
        // refresh token
        FireInstanceService.refreshToken(0)

        // navigate to main page
        navigateToMainScreen()
      }, doOnError = { error ->
        // check for bad credentials
        when (error.errorCode) {
        // show invalid credentials error
          2001L -> snackbar.show(R.string.login_error_invalid_credentials)
          else -> snackbar.show(error.stringRes(R.string.login_error_default))
        }

        // hide progress animation
        progressAnimator.hideProgress()
      })
    }
  }

  /**
   * The login result comes back through callbackManager via handleFbResult and reaches the
   * callback registered in initFacebook.
   */
  fun onFacebookClicked(context: Context) {
    // start facebook login
    LoginManager.getInstance()
        .logInWithReadPermissions(fragmentRef.get(), listOf("public_profile", "email"))
  }

  fun onGoogleClicked(context: Context) {
    val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)

    // If the fragment reference is cleared, the sign-in intent is silently not started.
    fragmentRef.get()?.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
  }

  /**
   * Turns a finished Google sign-in into an OAuth access token, then passes that token to the
   * shared social login.
   */
  fun handleGoogleResult(data: Intent?) {
    val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
    Log.d(TAG, "status ${result.status} ${result.signInAccount}")

    if (result.isSuccess) {
      // fetch an OAuth access token for the signed-in account off the main thread
      Observable.create<String> { emitter ->
        try {
          // The account type com.google selects the device's Google account for the signed-in
          // email.
          val account = Account(result.signInAccount?.email, "com.google")
          // GoogleAuthUtil.getToken blocks on the network, which is why this runs on Schedulers.io
          // and the result is observed on the main thread.
          val accessToken = GoogleAuthUtil.getToken(fragmentRef.get()?.activity, account,
              "oauth2:https://www.googleapis.com/auth/userinfo.profile")
          emitter.onNext(accessToken)
        } catch (error : Throwable) {
          error.printStackTrace()
          // Any failure, including auth errors, reaches the subscriber's error handler, which
          // shows login_error_default.
          emitter.onError(error)
        }
      }.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ token ->
            // create request and login
            login(PutSocialAuthRequest(bindString(R.string.common_google).toLowerCase(),
                token,
                CCApp.appsFlyerUID))
          }, { _ -> snackbar.show(R.string.login_error_default) })
    } else {
      // A failed or cancelled Google sign-in gets the same generic error as a token failure.
      snackbar.show(R.string.login_error_default)
    }
  }

  /**
   * Error code 1005 sends the user to registration in mode 1, passing on the provider and token so
   * that sign-up can reuse them. Any other error opens a dialog instead of a snackbar, and the
   * progress is hidden in both cases.
   */
  fun login(request: PutSocialAuthRequest) {
    // kick off the request and listen
    SocialLoginRequest(request).run(doOnStart = {
      progressAnimator.showProgress()
    }, doOnSuccess = { _ ->
      // refresh token
      FireInstanceService.refreshToken(0)

      // navigate to main page
      navigateToMainScreen()
    }, doOnError = { error ->
      // check the error code
      when (error.errorCode) {
      // navigate to user registration
        1005L -> onUI { _ -> this@LoginViewModel.navigateToRegistration(mode = 1L,
            authProvider = request.authProvider, token = request.accessToken) }
        else -> {
          // show info dialog
          onUI { context ->
            val message = error.stringRes(R.string.login_error_default)
            // The callback passed here ignores its argument.
            AlertInfoDialog.show(context, R.string.login_error_dialog_title, message,
                R.string.common_ok, R.string.common_cancel, { _ -> }, 1)
          }
        }
      }

      // hide progress animation
      progressAnimator.hideProgress()
    })
  }

  /**
   * Must receive every activity result the host gets while a Facebook login is running, or the
   * callback in initFacebook never fires.
   */
  fun handleFbResult(requestCode: Int, resultCode: Int, data: Intent?) {
    callbackManager.onActivityResult(requestCode, resultCode, data)
  }

  fun resetPassword() {
    onUI { navigateToPasswordReset() }
  }

  /**
   * Mode 0 with empty provider and token marks a plain email sign-up, unlike mode 1, which is used
   * for social sign-up.
   */
  fun navigateToEmailRegistration() {
    navigateToRegistration(mode = 0L, authProvider = "", token = "")
  }

  /**
   * The onUI call forwards to a navigateToRegistration overload that also takes the isWoman flag,
   * so the gender chosen before login carries into registration.
   */
  fun navigateToRegistration(mode: Long, authProvider: String, token: String) {
    onUI { navigateToRegistration(this@LoginViewModel.isWoman.get(), mode = mode, authProvider = authProvider,
        token = token) }
  }

  fun navigateToMainScreen() {
    onUI { navigateToMainScreen() }
  }
}
