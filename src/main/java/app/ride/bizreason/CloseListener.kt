/*
 * The parent implements this to end the editor flow.
 */
package app.ride.bizreason

interface CloseListener {

    fun close()
}
