/*
 * A contract with one operation, detach, which takes and returns nothing.
 */
package app.rib.actionable

interface Detachable {
    fun detach()
}
