/*
 * Pushes each new selection into the adapter's selectedTags relay. Every bound tag row observes
 * that relay and restyles itself as selected or unselected.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class SelectedTagsRelay(private val view: RequestTagSelectorView) :
    (Set<RideUserRequestTag>) -> Unit {

    override fun invoke(selectedTags: Set<RideUserRequestTag>) {
        view.adapter.selectedTags.accept(selectedTags)
    }
}
