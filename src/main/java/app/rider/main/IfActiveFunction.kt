package app.rider.main

import kr.co.talvatix.libs.android.rib.getIfActive

internal class IfActiveFunction(private val interactor: MainInteractor) : () -> MainInteractor? {
    /**
     * May return null, so callers must handle a missing interactor.
     */
    override fun invoke(): MainInteractor? {
        return interactor.getIfActive()
    }
}
