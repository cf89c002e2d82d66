/*
 * Constraint-layout view for the WelneLia screen that announces itself to ListenerRegistry once
 * inflated and resolves its interactable through a supplied function.
 */
package kr.co.talvatix.tada.rider.root.web.trip_review

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.welnelia.WelneLiaMarker
import app.welnelia.PresenterHolder
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class WelneLiaView(
  context: Context,
  attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs), Detachable {

  lateinit var presenter: PresenterHolder
  /**
   * Must be assigned before interactable is read, since each read calls this function again
   * instead of caching a result.
   */
  lateinit var interactableDelegate: () -> WelneLiaMarker
  val interactable: WelneLiaMarker
    get() = interactableDelegate()


  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return
    ListenerRegistry.notifyListeners(this)
  }

  override fun detach() {
    if (isInEditMode) return
  }

}
