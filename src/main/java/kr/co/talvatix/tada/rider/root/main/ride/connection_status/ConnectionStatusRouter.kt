/*
 * Routes the connection-status feature by tying ConnectionStatusView to its
 * ConnectionStatusInteractor and builder listener through VCNCViewRouter, passing false as the
 * base router's last argument.
 */
package kr.co.talvatix.tada.rider.root.main.ride.connection_status

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import ride.connectionstatus.ConnectionStatusInteractor
import ride.connectionstatus.ConnectionStatusViewBuilder

class ConnectionStatusRouter(
    view: ConnectionStatusView,
    interactor: ConnectionStatusInteractor,
    builder: ConnectionStatusViewBuilder.ConnectionStatusBuilderListener,
) : VCNCViewRouter<ConnectionStatusView, ConnectionStatusInteractor, ConnectionStatusViewBuilder.ConnectionStatusBuilderListener>(view, interactor, builder, false)
