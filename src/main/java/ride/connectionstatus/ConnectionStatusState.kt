/*
 * Holds the Presenting object that the connection status interactor writes notification states
 * into.
 */
package ride.connectionstatus

class ConnectionStatusState(val presenting: ConnectionStatusInteractor.Presenting)
