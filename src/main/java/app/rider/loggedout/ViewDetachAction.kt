/*
 * Action that finishes a transition: it detaches the child router, removes the view from its
 * parent, and clears pendingTransition.
 */
package app.rider.loggedout

import android.view.View
import app.util.removeFromParent
import com.uber.rib.core.Router
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter
import io.reactivex.rxjava3.functions.Action

class ViewDetachAction(private val router: LoggedOutRouter, private val transition: Router<*, *>, private val detachedView: View) : Action {

  override fun run() {
    router.detachChild(transition)
    detachedView.removeFromParent()
    // Cleared last, so handleBackPress stops consuming back presses only after detaching finishes.
    router.pendingTransition = null
  }
}
