package lib.ribs.router.holder

/**
 * Holds the child router that an attach returned, or null when no child is attached.
 */
class RouterHolder<out R>(val router: R?) {

    val value: R? get() = router

    @get:JvmName("getIsAttached")
    val isAttached: Boolean get() = router != null

    fun isAttached(): Boolean = router != null

    fun isSet(): Boolean = router != null

    companion object {
        @JvmStatic
        fun <R> none(): RouterHolder<R> = RouterHolder(null)
    }
}
