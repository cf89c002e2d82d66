/*
 * Single completion hook; WelcomePresenter implements it to finish the flow.
 */
package app.welcome.page

interface WelcomeDoneCallback {
    fun onFinished()
}
