package rider.synovia.confirm

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter

/**
 * Assumes the presenter's router is a SynoviaConfirmRouter, otherwise the cast throws.
 */
internal class RouterDismissAction(private val owner: RouterContext) : () -> Unit {
    override fun invoke() {
        (owner.presenter.router as SynoviaConfirmRouter).dismissDialog()
    }

}
