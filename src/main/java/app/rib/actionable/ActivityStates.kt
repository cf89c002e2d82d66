/*
 * Returns the interactor if its peeked lifecycle is ACTIVE, otherwise null.
 */
package app.rib.actionable

fun <T: com.uber.rib.core.Interactor<*, *>> T.getIfActive(): T? {
    return if (peekLifecycle() == com.uber.rib.core.InteractorEvent.ACTIVE)
        this
    else
        null
}
