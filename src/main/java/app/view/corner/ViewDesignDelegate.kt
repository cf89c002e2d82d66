/*
 * Extends the corner contract with access to a backing CornerDelegate.
 */
package app.view.corner

interface ViewDesignDelegate : CornerDelegate {

    @Suppress("unused")
    val viewDesignSupportDelegate: CornerDelegate
}
