package lib.ribs.router.holder

import com.uber.rib.core.Router

/**
 * Holds the child router that an attach returned, or null when no child is attached. The child stays held after it is
 * detached; isAttached tells whether it still is attached (its interactor active).
 */
class RouterHolder<out R>(val router: R?) {

    val value: R? get() = router

    @get:JvmName("getIsAttached")
    val isAttached: Boolean get() = isAttached()

    fun isAttached(): Boolean = (router as? Router<*, *>)?.interactor?.isAttached() == true

    fun isSet(): Boolean = router != null

    companion object {
        @JvmStatic
        fun <R> none(): RouterHolder<R> = RouterHolder(null)
    }
}
