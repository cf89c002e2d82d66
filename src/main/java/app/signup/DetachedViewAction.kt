package app.signup

import android.view.View
import app.util.removeFromParent
import io.reactivex.rxjava3.functions.Action

class DetachedViewAction(
    val owner: DetachOwner,
    val view: View
) : Action {
    /**
     * Detaches the child before removing its view, then drops the stored subscription.
     */
    override fun run() {
        owner.outer.detachChild(owner.detachable)
        view.removeFromParent()
        owner.outer.createUserSubscription = null
    }
}
