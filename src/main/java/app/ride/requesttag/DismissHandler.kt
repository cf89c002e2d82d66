/*
 * Dismisses the selector view each time it receives a Unit signal and ignores the value.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class DismissHandler(private val view: RequestTagSelectorView) : (Unit) -> Unit {

    override fun invoke(signal: Unit) {
        view.dismiss()
    }
}
