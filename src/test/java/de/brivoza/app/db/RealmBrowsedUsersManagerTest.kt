package de.brivoza.app.db

import de.brivoza.app.model.api.browsed.BrowsedUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmBrowsedUsersManagerTest {

    @Test
    fun browsedUsersComeBackFromTheCacheInTheirPageOrder() {
        val olga = BrowsedUser(id = "seed-olga", name = "Olga", rating = 12f, cityId = "4", desc = "Hi")
        val anna = BrowsedUser(id = "seed-anna", name = "Anna", birthday = 631152000000L, cityId = "1")
        RealmBrowsedUsersManager.writeUsers(listOf(olga, anna))

        val cached = RealmBrowsedUsersManager.getBrowsedUsers()
        assertEquals(listOf(olga, anna), cached)
        assertEquals(12f, cached[0].rating)
        assertEquals("Hi", cached[0].desc)

        // An empty page keeps the cache; the next page replaces it whole.
        RealmBrowsedUsersManager.writeUsers(emptyList())
        assertEquals(listOf("seed-olga", "seed-anna"), RealmBrowsedUsersManager.getBrowsedUsers().map { it.id })
        RealmBrowsedUsersManager.writeUsers(listOf(anna))
        assertEquals(listOf(anna), RealmBrowsedUsersManager.getBrowsedUsers())
    }
}
