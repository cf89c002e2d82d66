/*
 * Passes a tapped tag to the interactable's toggleTag. When the view has no interactable, the tap
 * is dropped.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class TagToggleHandler(private val view: RequestTagSelectorView) :
    (RideUserRequestTag) -> Unit {

    override fun invoke(tag: RideUserRequestTag) {
        view.interactable?.toggleTag(tag)
    }
}
