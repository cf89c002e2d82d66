package kr.co.talvatix.tada.rider.root.main.ride.connection_status

import ride.connectionstatus.ConnectionStatusInteractor
import ride.connectionstatus.ConnectionStatusState

/** The state's Presenting, under the name ConnectionStatusView reads it by. */
internal val ConnectionStatusState.present: ConnectionStatusInteractor.Presenting
    get() = presenting
