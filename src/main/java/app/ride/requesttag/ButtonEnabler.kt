/*
 * Sets the view's confirm button enabled when given true and disabled when given false.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class ButtonEnabler(private val view: RequestTagSelectorView) :
    (Boolean) -> Unit {

    override fun invoke(nonEmpty: Boolean) {
        RequestTagSelectorView.confirmButtonOf(view).isEnabled = nonEmpty
    }
}
