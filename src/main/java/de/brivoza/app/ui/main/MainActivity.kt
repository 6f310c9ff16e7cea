/*
 * Main screen entry point: users who are not logged in are sent to gender selection. Otherwise it
 * requests browsed users for the current user id and subscribes listeners that get, with the
 * result, whether this is a fresh start. setupViews redirects providers without a valid avatar
 * URL, wires the filter button and bottom bar, selects chats on fresh starts, and sends a pending
 * redirect once.
 */
package de.brivoza.app.ui.main

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import auth.TokenRefreshListener
import app.review.BaseActivity
import app.databinding.MainScreenBinding
import app.avatar2.ActivityClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.brivoza.app.R
import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity
import de.brivoza.app.ui.gender_selection.GenderSelectionActivity
import de.brivoza.app.util.view.bottom_bar.BottomBarLayout
import handlers.SuccessResultListener
import app.user.UserPrefs.INSTANCE as UserPrefs
import app.api.browsed.BrowsedUserRequest
import results.ActivityResultListener
import androidx.collection.ExecutorTask

class MainActivity : BaseActivity() {

  /**
   * setContentView runs the first time binding is read, not in onCreate.
   */
  private val bindingLazy = lazy { DataBindingUtil.setContentView<MainScreenBinding>(this, R.layout.activity_main) }

  val binding: MainScreenBinding
    get() = bindingLazy.value

  fun addFragment(fragment: Fragment, tag: String) {
    // Nothing is added once the activity is going away. Each fragment goes on the back stack under
    // its tag, but onBackPressed finishes the activity instead of popping it.
    if (isFinishing || isDestroyed) {
      return
    }
    val ft = supportFragmentManager.beginTransaction()
    ft.add(R.id.container, fragment, tag)
    ft.addToBackStack(tag)
    ft.commit()
  }

  fun setupViews(shouldSetupChat: Boolean) {
    // Providers without a valid avatar URL must go through avatar info and lose this screen; other
    // users only get it opened below, with this screen kept.
    if (!URLUtil.isValidUrl(UserPrefs.avatar) && UserPrefs.isProvider()) {
      startActivity(Intent(this, AvatarInfoActivity::class.java))
      finish()
      return
    }
    findViewById<FloatingActionButton>(R.id.filterFab).setOnClickListener(
        ActivityClickListener(this, 2)
    )

    findViewById<BottomBarLayout>(R.id.bottomBar).setOnNavigationItemListener(
        ExecutorTask(this, 22)
    )
    // Only on a fresh start, when savedInstanceState was null, so a recreated activity keeps its
    // selected tab.
    if (shouldSetupChat) {
      findViewById<BottomBarLayout>(R.id.bottomBar).setSelectedId(R.id.chats)
    }
    if (!URLUtil.isValidUrl(UserPrefs.avatar)) {
      UserPrefs.avatarProposed = true
      startActivity(Intent(this, AvatarInfoActivity::class.java))
    }
    if (intent.hasExtra("EXTRA_REDIRECT")) {
      intent.getParcelableExtra<PendingIntent>("EXTRA_REDIRECT")?.run {
        // The extra is removed before sending so a later setupViews call on the same intent does
        // not send it twice.
        this@MainActivity.intent.removeExtra("EXTRA_REDIRECT")
        send()
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!UserPrefs.isUserLoggedIn()) {
      startActivity(Intent(this, GenderSelectionActivity::class.java))
      finish()
      return
    }
    val shouldSetupChat = savedInstanceState == null

    // The request uses the stored user id, or an empty string when there is no user.
    val disposable = UserPrefs.user?.id.orEmpty().let {
      BrowsedUserRequest(it)
    }.runAsObservable(TokenRefreshListener(this))
        .subscribe(ActivityResultListener(this, shouldSetupChat),
            SuccessResultListener(this, shouldSetupChat))
    compositeDisposable.add(disposable)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Back closes the activity directly instead of popping fragments added by addFragment.
   */
  override fun onBackPressed() {
    finish()
  }

  companion object {

    const val DEFAULT_MODE = 0
  }
}
