/*
 * Holds the interactor's shared ActivatedState and the injected InitParams for the inactive-user
 * view.
 */
package app.inactiveuser

import javax.inject.Inject

class InactiveUserPresenter(val presenting: InactiveUserInteractor.ActivatedState) {
    @Inject
    lateinit var initParams: InactiveUserBuilder.InitParams
}
