package app.rider.loggedout

import android.view.View
import app.util.removeFromParent
import io.reactivex.rxjava3.functions.Action

class ViewDetachAction(private val owner: TransitionHolder, private val detachedView: View) : Action {

  override fun run() {
    owner.router.detachChild(owner.transition)
    detachedView.removeFromParent()
    owner.router.pendingTransition = null
  }
}
