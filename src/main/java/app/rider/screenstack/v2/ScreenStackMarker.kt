/*
 * Empty marker interface, implemented by ScreenStackInteractor.
 */
package app.rider.screenstack.v2

interface ScreenStackMarker
