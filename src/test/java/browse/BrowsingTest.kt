package browse

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowsingTest {

    @Test
    fun gridListsTheProvidersAndLoadsTheNextPageAtItsEnd() {
        TestHost.signIn("tom@brivoza.test")
        TestHost.addProviders("paging", 30)
        val fragment = TestHost.show(BrowsingFragment())

        // the first page holds 30 of them, the best rated first
        TestHost.waitFor { fragment.presenter.users.size == 30 }
        val total = fragment.presenter.totalCount
        assert(total > 30)
        assertEquals("Anna", fragment.presenter.users[0].name)
        assertEquals(30, fragment.adapter.itemCount)

        // what the recycler calls when it is scrolled to its end
        fragment.presenter.loadMoreListener.onPage()
        TestHost.waitFor { fragment.presenter.users.size == total }
        assertEquals(total, fragment.presenter.loadedCount)
    }
}
