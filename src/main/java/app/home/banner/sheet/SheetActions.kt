/*
 * Five sheet operations, each without arguments or results; implementers define them.
 */
package app.home.banner.sheet

interface SheetActions {

    fun expand()

    fun hide()

    fun close()

    fun confirm()

    fun cancel()
}
