/*
 * Single-method functional interface, so a lambda can implement onLoggedOut.
 */
package app.rider.loggedout

fun interface LoggedOutListener {
    fun onLoggedOut()
}
