/*
 * Sends a confirm to the view's interactable and does nothing when that is null.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class ConfirmAction(private val view: RequestTagSelectorView) :
    () -> Unit {

    override fun invoke() {
        view.interactable?.confirm()
    }
}
