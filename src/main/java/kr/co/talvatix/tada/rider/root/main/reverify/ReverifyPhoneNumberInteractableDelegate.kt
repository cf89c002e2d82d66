package kr.co.talvatix.tada.rider.root.main.reverify

import app.reverify.phone.ReverifyPhoneNumberActions
import app.reverify.phone.ReverifyPhoneNumberInteractor
import app.rib.actionable.getIfActive

/** How the reverify view reaches its interactor: only while the interactor is active, else null. */
class ReverifyPhoneNumberInteractableDelegate(
    private val interactor: ReverifyPhoneNumberInteractor
) : () -> ReverifyPhoneNumberActions? {
    override fun invoke(): ReverifyPhoneNumberActions? = interactor.getIfActive()
}
