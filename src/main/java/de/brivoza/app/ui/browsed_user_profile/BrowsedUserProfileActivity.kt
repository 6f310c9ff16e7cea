/*
 * Shows a swipeable pager of browsed user profiles, built from the cached browse list or, in mode
 * 1, from only the user passed in the intent. onCreate hands the same list to the adapter, which
 * gets the chat, feedback and rate callbacks, and to the presenter, which also gets the paging
 * totals and filter. It then places the pager on the start page. Page changes refresh the rating
 * and ask the presenter for more users near the end. Feedback results come back under request code
 * 13 and may close the screen or open a chat; code 22 closes it, and onDestroy releases the
 * presenter.
 */
package de.brivoza.app.ui.browsed_user_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.review.BaseActivity
import app.databinding.PagedBaseBinding
import app.ui.browsed.BrowsedUserAdapter
import app.ui.browsed.BrowsedUserPresenter
import app.ui.browsed.NoOpBooleanCallback
import app.cities.BrowsedUserCache as BrowsedUsersStore
import de.brivoza.app.R
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.feedback.FeedbackActivity
import app.dialogs.AlertDialogs
import events.AppEvents
import app.user.UserPrefs
import app.chat2.ChatRepository

class BrowsedUserProfileActivity : BaseActivity() {

  lateinit var binding: PagedBaseBinding
  lateinit var viewModel: BrowsedUserPresenter
  lateinit var adapter: BrowsedUserAdapter

  private val onChatClick = { user: BrowsedUser ->
    this.startActivity(ChatActivity.Companion.createIntent(this, null, user, null, true))
  }

  /**
   * Passes on the mode this screen was opened with; request code 13 is what onActivityResult
   * matches to read the returned mode and gift flag.
   */
  private val onFeedbackClick = { user: BrowsedUser ->
    val browsedMode = this@BrowsedUserProfileActivity.intent.getIntExtra("EXTRA_BROWSED_MODE", -1)
    startActivityForResult(
        FeedbackActivity.createIntent(this@BrowsedUserProfileActivity, 0,
            user.id, null, browsedMode),
        13)
  }

  /**
   * The dialog's answer goes to a no-op callback, and the trailing Unit keeps the lambda's result
   * Unit whatever the dialog call returns.
   */
  private val onRateClick = {
    AlertDialogs.companion.showDialogWithDefaults(this@BrowsedUserProfileActivity,
        R.string.browsing_rate_dialog_title,
        R.string.browsing_rate_dialog_message,
        R.string.common_ok,
        R.string.common_cancel,
        NoOpBooleanCallback.INSTANCE as (Boolean) -> Unit, 1)
    Unit
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only successful feedback results are handled; a missing data intent ends handling here.
    if (resultCode == Activity.RESULT_OK && requestCode == 13) {
      if (data == null) {
        return
      }
      val mode = data.getIntExtra("EXTRA_BROWSED_MODE", -1)
      val isGift = data.getStringExtra("EXTRA_IS_GIFT")
      // A returned mode of 1 closes this screen; otherwise any non-null gift extra opens a chat
      // with the user on the current page.
      if (mode == 1) {
        finish()
      } else if (isGift != null) {
        val viewPager = findViewById<ViewPager>(R.id.pagerBrowsed)
        val selectedPosition = viewPager.currentItem
        // Guards against a pager index that falls outside the presenter's current list.
        if (selectedPosition < 0 || selectedPosition >= viewModel.users.size) {
          return
        }
        val user = viewModel.users[selectedPosition]
        // The chat intent carries no chat, no gift message id and a closed keyboard.
        startActivity(
            Intent(this@BrowsedUserProfileActivity, ChatActivity::class.java)
                .putExtra("EXTRA_CHAT", null as Parcelable?)
                .putExtra("EXTRA_BROWSED_USER", user)
                .putExtra("EXTRA_GIFT_MESSAGE_ID", null as String?)
                .putExtra("EXTRA_OPEN_KEYBOARD_ON_START", false)
        )
      }
    }
    if (resultCode == Activity.RESULT_OK && requestCode == 22) {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val userIsHost = UserPrefs.INSTANCE.isProvider()
    // This same list instance goes to both the adapter and the presenter below, unless mode 1
    // replaces it.
    var browsedUsers = BrowsedUsersStore.loadBrowsedUsers() as ArrayList<BrowsedUser>
    val allCount = intent.getIntExtra("EXTRA_TOTAL", 0)
    val loadedCount = intent.getIntExtra("EXTRA_OFFSET", 0)
    val filter = intent.getParcelableExtra<Filter>("EXTRA_FILTER")
    val openedMode = intent.getIntExtra("EXTRA_BROWSED_MODE", -1)
    val browsedUser = intent.getParcelableExtra<BrowsedUser>("EXTRA_BROWSED_USER")

    var position = intent.getIntExtra("EXTRA_BROWSED_USER_POSITION", 0)

    adapter = BrowsedUserAdapter(this, userIsHost, onFeedbackClick, onChatClick, onRateClick)
    // Mode 1 shows only the user passed in the intent
    if (openedMode == 1) {
      // With no user in the intent, this list stays empty and the empty-list check below finishes
      // the screen.
      val users = ArrayList<BrowsedUser>()
      if (browsedUser != null) {
        users.add(browsedUser)
      }
      browsedUsers = users
    }
    adapter.setUsers(browsedUsers)

    viewModel = BrowsedUserPresenter(this)
    viewModel.setContext(this)
    AppEvents.bus.subscribe(viewModel.userObserver)
    // executePendingBindings applies the adapter and presenter bindings now rather than on the
    // next frame.
    binding = DataBindingUtil.setContentView<PagedBaseBinding>(this, R.layout.activity_browsed_user_profile)
    binding.setViewModel(adapter)
    binding.setPagerModel(viewModel)
    binding.executePendingBindings()
    viewModel.users.setUsers(browsedUsers)
    viewModel.totalCount = allCount
    viewModel.loadedCount = loadedCount
    viewModel.filter = filter
    viewModel.setContext(this)
    AppEvents.bus.subscribe(viewModel.userObserver)
    // An empty list, from an empty cache or mode 1 without a user, closes the screen before the
    // pager is touched.
    if (browsedUsers.isEmpty()) {
      finish()
      return
    }
    // Clamps a start index that is past the end, e.g. position 7 with 5 users becomes 4; negative
    // values are left as they are.
    if (position >= browsedUsers.size)
      position = browsedUsers.size - 1

    // Set by hand for the first page, because the listener is only added after currentItem is set
    // and so does not fire for it.
    viewModel.updateRating(position)
    val viewPager = findViewById<ViewPager>(R.id.pagerBrowsed)
    viewPager.currentItem = position
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        viewModel.updateRating(position)

        // Compares against the adapter count minus 5; with no adapter bound the count is 0, so any
        // page qualifies. Mode 1 holds a single user and never loads more.
        if (position > (binding.viewModel?.count ?: 0) - 5 && openedMode != 1) {
          viewModel.loadMore()
        }
      }

      override fun onPageScrollStateChanged(state: Int) {

      }
    })

    // Store when this profile was last viewed
    val targetIndex = if (position > browsedUsers.size - 1) browsedUsers.size - 1 else position
    // position is already at most size - 1 here, so targetIndex equals position; only the first
    // profile shown is recorded, not later swipes. The !! throws if no firebase id is stored.
    val userId = UserPrefs.INSTANCE.firebaseId!!
    val targetId = browsedUsers[targetIndex].id
    ChatRepository.database.getReference("userActivities/$userId/viewProfile/$targetId/lastViewedTime")
        .setValue(System.currentTimeMillis())
        .addOnSuccessListener {}
  }

  private val viewCache: MutableMap<Int, View> = LinkedHashMap()

  /**
   * Views are looked up once and kept; an id that is not found gives null and is not kept.
   */
  fun findViewCached(id: Int): View? {
    viewCache[id]?.let { return it }
    val found = findViewById<View>(id) ?: return null
    viewCache[id] = found
    return found
  }

  override fun onDestroy() {
    // Releases the presenter before the activity itself is torn down.
    viewModel.release()
    super.onDestroy()
  }

  companion object {

    const val DEFAULT_MODE = 0

    @JvmStatic
    fun createIntent(context: Context, browsedUser: BrowsedUser?, mode: Int): Intent {
      return Intent(context, BrowsedUserProfileActivity::class.java)
          .putExtra("EXTRA_BROWSED_USER", browsedUser)
          .putExtra("EXTRA_BROWSED_MODE", mode)
    }
  }
}
