/*
 * Actions the selector view sends to its interactor: toggle, confirm and close.
 */
package app.ride.requesttag

import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag

interface Interactable {
    fun toggleTag(tag: RideUserRequestTag)
    fun confirm()
    fun close()
}
