/*
 * Holds one Location passed in at construction.
 */
package app.location.settings

import android.location.Location

class TimedLocation(val location: Location) {

    init {
        System.currentTimeMillis()
    }
}
