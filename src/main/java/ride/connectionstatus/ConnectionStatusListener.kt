/*
 * Marker interface with no members, implemented by ConnectionStatusInteractor.
 */
package ride.connectionstatus

interface ConnectionStatusListener
