/*
 * Declares the two user actions the login screen forwards: credential submission and help.
 */
package f.a.a.a.a.a.v.login

interface LoginActions {

    fun login(
        identifier: String,
        secret: String
    )

    fun onHelpClicked()
}
