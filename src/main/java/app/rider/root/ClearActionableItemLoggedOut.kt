package app.rider.root

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.rider.root.RootRouter
import lib.ribs.router.holder.RouterHolder
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter

class ClearActionableItemLoggedOut(
    private val rootRouter: RootRouter,
    private val loggedOutRouter: LoggedOutRouter
) : () -> Unit {
    override fun invoke() {
        // Clears only when the attached item is still this interactor, so an item attached later
        // is not wiped.
        if (rootRouter.attachedActionableItemSubject.value?.value == loggedOutRouter.interactor) {
            rootRouter.attachedActionableItemSubject.onNext(Optional(null))
        }
        // The slot is emptied as well (its isAttached reads whether it holds a router), so the next
        // attachRoute builds a new child instead of keeping this detached one.
        if (rootRouter.loggedOutAttachInfo.router === loggedOutRouter) rootRouter.loggedOutAttachInfo = RouterHolder(null)
    }
}
