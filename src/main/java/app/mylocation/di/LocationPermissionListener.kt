/*
 * Declares one entry point for requesting location permission, which MyLocationButtonInteractor
 * implements.
 */
package app.mylocation.di

interface LocationPermissionListener {

    fun requestLocationPermission()
}
