package de.brivoza.app.ui.browsed_user_profile

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.chat2.ChatRepository
import app.databinding.BrowsedUserBinding
import browse.BrowsingFragment
import browse.TestHost
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.R
import de.brivoza.app.ui.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowsedUserProfileTest {

    @Test
    fun opensAtTheTappedUserRecordsTheViewAndOffersAGift() {
        TestHost.signIn("tom@brivoza.test")
        val browsing = TestHost.show(BrowsingFragment())
        TestHost.waitFor { browsing.presenter.users.size > 1 }
        val tapped = browsing.presenter.users[1]

        // a tap on the second tile
        browsing.presenter.onUserBrowsed(1, tapped)
        val intent = shadowOf(browsing.requireActivity()).nextStartedActivity
        val profile = Robolectric.buildActivity(BrowsedUserProfileActivity::class.java, intent).setup().get()
        assertEquals(1, profile.findViewById<ViewPager>(R.id.pagerBrowsed).currentItem)
        assertEquals(browsing.presenter.users.size, profile.adapter.count)

        var viewed: Any? = null
        ChatRepository.database.getReference("userActivities/seed-tom/viewProfile/${tapped.id}/lastViewedTime")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { viewed = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        TestHost.waitFor { viewed != null }

        // the gift button of the page shown
        val pager = profile.findViewById<ViewPager>(R.id.pagerBrowsed)
        val page = (0 until pager.childCount).map { DataBindingUtil.getBinding<BrowsedUserBinding>(pager.getChildAt(it))!! }
            .first { it.user == tapped }
        page.messageButton.performClick()
        val gift = shadowOf(profile).nextStartedActivityForResult
        assertEquals(13, gift.requestCode)
        assertEquals(FeedbackActivity::class.java.name, gift.intent.component!!.className)
        assertEquals(0, gift.intent.getIntExtra("EXTRA_MODE", -1))
        assertEquals(tapped.id, gift.intent.getStringExtra("EXTRA_USER_ID"))
    }
}
