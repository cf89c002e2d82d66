/*
 * An Rx Action that, when run, detaches a child router from the sign-up router, removes the given
 * view from its parent, then clears transitionSubscription.
 */
package app.signup

import android.view.View
import app.util.removeFromParent
import com.uber.rib.core.Router
import io.reactivex.rxjava3.functions.Action
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter

class DetachedViewAction(
    val owner: SignUpRouter,
    val detachable: Router<*, *>,
    val view: View
) : Action {
    override fun run() {
        owner.detachChild(detachable)
        view.removeFromParent()
        owner.transitionSubscription = null
    }
}
