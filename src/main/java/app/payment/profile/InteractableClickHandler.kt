/*
 * Invoked with Unit, it forwards an add-profile click to the view's interactable, if one is set.
 */
package app.payment.profile

import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView

class InteractableClickHandler(
  private val view: PaymentProfileListView
) : (Unit) -> Unit {

  override fun invoke(it: Unit) {
    view.interactable?.onAddProfileClicked()
  }
}
