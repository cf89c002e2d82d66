package ride.connectionstatus

import app.rib.interactor.RibInteractor
import app.rider.api.ResultStatus
import app.rider.api.RideStateHolder
import io.reactivex.rxjava3.functions.l
import io.reactivex.rxjava3.subjects.a
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import z0.k.a.a.e

class ConnectionStatusInteractor : RibInteractor<ConnectionStatusState, ConnectionStatusRouter>()
    , ConnectionStatusListener {

    /**
     * Must be assigned before activation, or onDidBecomeActive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var grpcConnectionStatusStream: RideStateHolder

    /**
     * Created on first access, once per interactor.
     */
    val presenting: Presenting by lazy(PresentingFactory)

    override fun onDidBecomeActive(scope: e) {
        super.onDidBecomeActive(scope)

        run {
            // Each status emission becomes a NotiState and is synced to the presenter together
            // with notiVisibility.
            val notiStates = grpcConnectionStatusStream.connectionStatus
                .map(ConnectionStatusMapper)
            val notiVisibility = presenting.notiVisibility

            syncToPresenter(
                notiStates, notiVisibility)
        }
    }

    class Presenting {
        val notiVisibility: a<ConnectionStatusView.NotiState> = a.a0()

    }

    object PresentingFactory : Function0<Presenting> {
        override fun invoke(): Presenting = Presenting()
    }

    object ConnectionStatusMapper: l<ResultStatus, ConnectionStatusView.NotiState> {
        /**
         * There is no else branch, so a new ResultStatus value needs a branch here to compile.
         */
        override fun apply(status: ResultStatus): ConnectionStatusView.NotiState = when (status) {
            ResultStatus.SUCCESS -> ConnectionStatusView.NotiState.SUCCESS
            ResultStatus.ERROR -> ConnectionStatusView.NotiState.ERROR
            ResultStatus.HIDE -> ConnectionStatusView.NotiState.HIDE
        }
    }
}
