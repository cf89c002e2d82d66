/*
 * Actions the profile screen can request; ProfileInteractor implements each of them.
 */
package app.profile

interface ProfileActions {

    fun openDefaultAction()

    fun openFirstDetail()
    fun name()
    fun openThirdDetail()

    fun openBillingHistory()
    fun openEditProfile()

    fun goBack()
}
