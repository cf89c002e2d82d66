/*
 * Declares the single callback that starts activation of an inactive user.
 */
package app.inactiveuser

interface ActivationListener {
    fun activateUser()
}
