package app.mylocation.di

import app.di.MyLocation

/**
 * Receives each location fetched after the my-location button is tapped.
 */
interface LocationResultListener {
    fun onLocationResult(myLocation: MyLocation)
}
