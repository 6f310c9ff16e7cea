package filter.ui

import app.api.ApiProvider
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.model.filter.Filter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A filter's values as the query of GET user.
 */
@RunWith(RobolectricTestRunner::class)
class FilterRequestTest {

    @Test
    fun placeModeSendsCountryAndCityButNoDistance() {
        val filter = Filter(onlyTopRated = true, ageFrom = 20, ageTo = Filter.MAX_AGE,
            country = Country("2"), city = City(cityId = "4", countryId = "2"), search = "ol")
        val url = filter.toRequest(true, 30, 30).call(ApiProvider.api).request().url

        assertEquals("true", url.queryParameter("isProvider"))
        assertEquals("30", url.queryParameter("from"))
        assertEquals("30", url.queryParameter("count"))
        assertEquals("true", url.queryParameter("onlyTopRated"))
        assertEquals("20", url.queryParameter("ageFrom"))
        // the open upper end of the age bar goes out as the server's maximum
        assertEquals(Filter.MAX_SERVER_AGE.toString(), url.queryParameter("ageTo"))
        assertEquals("2", url.queryParameter("countryId"))
        assertEquals("4", url.queryParameter("cityId"))
        assertEquals("ol", url.queryParameter("search"))
        assertNull(url.queryParameter("distance"))
    }

    @Test
    fun distanceModeSendsTheDistanceButNoPlace() {
        val filter = Filter(distance = 25000.0, ageTo = 40, country = Country("2"), locationModeEnabled = false)
        val url = filter.toRequest(false, 0, 30).call(ApiProvider.api).request().url

        assertEquals("false", url.queryParameter("isProvider"))
        assertEquals("25000.0", url.queryParameter("distance"))
        assertEquals("40", url.queryParameter("ageTo"))
        assertNull(url.queryParameter("countryId"))
        assertNull(url.queryParameter("cityId"))
    }
}
