package ride.connectionstatus

import app.rib.interactor.RibInteractor
import app.rider.api.ResultStatus
import app.rider.api.RideStateHolder
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.functions.Function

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

    override fun didBecomeActive(scope: Bundle?) {
        super.didBecomeActive(scope)

        run {
            // Each status emission becomes a NotiState and is synced to the presenter together
            // with notiVisibility.
            val notiStates = grpcConnectionStatusStream.rideStateObservable
                .map(ConnectionStatusMapper)
            val notiVisibility = presenting.notiVisibility

            syncToPresenter(
                notiStates, notiVisibility)
        }
    }

    class Presenting {
        val notiVisibility: BehaviorSubject<ConnectionStatusView.NotiState> = BehaviorSubject.create()

    }

    object PresentingFactory : Function0<Presenting> {
        override fun invoke(): Presenting = Presenting()
    }

    object ConnectionStatusMapper: Function<ResultStatus, ConnectionStatusView.NotiState> {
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
