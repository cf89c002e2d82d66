package app.rider.main

import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import app.alert.AlertDialog

internal class CouponsFetchMapper(
    private val interactor: MainInteractor
) : io.reactivex.rxjava3.functions.Function<Any?, Any?> {

    /**
     * Ordinal 0 completes at once, and ordinal 1 refreshes the menu coupons and waits for detach.
     * With no menu router attached, it completes at once.
     */
    override fun apply(type: Any?): Any? {
        // A null action gives a null ordinal, which falls to the else branch and throws.
        type as AlertDialog.AlertAction?
        return when (type?.ordinal) {
            0 -> Completable.complete()
            1 -> {
                val router = interactor.router
                router.menuRouterHolder.router
                    ?.refresh(
                        UserListCouponsParams(null, null, null, null, null, null, null, null, null, null, false),
                        false,
                        null
                    )
                    ?.waitForDetach() ?: Completable.complete()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
