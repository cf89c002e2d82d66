package app.reverify.phone

import app.rib.actionable.getIfActive

/**
 * 활성 상태일 때만 [ReverifyPhoneNumberInteractor]를 돌려주는 함수 type.
 */
class ReverifyIfActive(private val interactor: ReverifyPhoneNumberInteractor)
    : Function0<ReverifyPhoneNumberInteractor?> {
    /**
     * Returns null whenever the interactor is not active, so callers must handle null.
     */
    override fun invoke() = interactor.getIfActive()
}
