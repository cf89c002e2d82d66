package app.rib.actionable

import kr.co.talvatix.libs.android.rib.VCNCRouter

/**
 * Interface to register root actionable item
 */
interface ActionableItem<Value> {
    /**
     *
     * The [routers] are list of router which asked for resolving value.
     *
     * This API allows returning null when there's resolving is not ready yet.
     *
     */
    fun resolve(routers: List<VCNCRouter<*, *>>, router: VCNCRouter<*, *>): Value

    /**
     * Registration only appends under a lock, and nothing here removes entries or checks for
     * duplicates, so registering twice keeps both.
     */
    companion object Registry {
        private val items = mutableListOf<ActionableItem<*>>()

        val registry: Registry get() = this

        fun register(item: ActionableItem<*>) {
            synchronized(this) {
                items.add(item)
            }
        }
    }
}
