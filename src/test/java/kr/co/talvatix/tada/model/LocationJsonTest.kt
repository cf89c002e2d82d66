/*
 * Checks the Moshi adapter that a plain Moshi builder makes for Location. Reading skips unknown
 * keys, writing puts lng before lat, and input missing a coordinate throws JsonDataException.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationJsonTest {
    private val adapter = Moshi.Builder().build().adapter(Location::class.java)

    @Test
    fun readsAndWritesBothCoordinatesSkippingUnknownKeys() {
        val location = adapter.fromJson("""{"lat":37.5,"extra":[1],"lng":127.0}""")
        assertEquals(Location(lng = 127.0, lat = 37.5), location)
        assertEquals("""{"lng":127.0,"lat":37.5}""", adapter.toJson(location))
    }

    @Test(expected = JsonDataException::class)
    fun rejectsAMissingCoordinate() {
        adapter.fromJson("""{"lng":127.0}""")
    }
}
