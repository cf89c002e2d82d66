/*
 * An Rx Action that, when run, sets the interactor's createUserSubscription to null.
 */
package app.signup

import io.reactivex.rxjava3.functions.Action
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor

class ClearListenerAction(
    val interactor: SignUpInteractor
) : Action {
    override fun run() {
        interactor.createUserSubscription = null
    }
}
