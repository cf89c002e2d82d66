/*
 * Turns the ride state stream into notification states for the connection status view. When the
 * interactor becomes active, each ResultStatus from the injected RideStateHolder is mapped by
 * ConnectionStatusMapper and handed to syncToPresenter. syncToPresenter feeds it into the
 * notiVisibility subject of the lazily created Presenting object, which ConnectionStatusState
 * carries. grpcConnectionStatusStream must be set before activation.
 */
package ride.connectionstatus

import app.rib.interactor.RibInteractor
import app.rider.api.ResultStatus
import app.rider.api.RideStateHolder
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.functions.Function

class ConnectionStatusInteractor : RibInteractor<ConnectionStatusState, ConnectionStatusRouter>()
    , ConnectionStatusListener {

    /**
     * Must be assigned before didBecomeActive runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var grpcConnectionStatusStream: RideStateHolder

    /**
     * Created by PresentingFactory on first access; lazy with no mode argument is synchronized, so
     * every reader shares one instance.
     */
    val presenting: Presenting by lazy(PresentingFactory)

    /** The presenting state, under the name the ride interactor hands to the view's state. */
    val presenterListener: Presenting get() = presenting

    override fun didBecomeActive(scope: Bundle?) {
        super.didBecomeActive(scope)

        run {
            // Each emitted status becomes one NotiState, for example NO_CONNECTION becomes HIDE.
            val notiStates = grpcConnectionStatusStream.rideStateObservable
                .map(ConnectionStatusMapper)
            val notiVisibility = presenting.notiVisibility

            syncToPresenter(
                notiStates, notiVisibility)
        }
    }

    /** Relays [source] into the presenting [subject] while this interactor is active. */
    private fun <T : Any> syncToPresenter(source: Observable<T>, subject: Subject<T>) {
        source.sync(subject)
    }

    class Presenting {
        /**
         * Starts with no value, so subscribers see nothing until the first status arrives; after
         * that, a new subscriber gets the latest state at once.
         */
        val notiVisibility: BehaviorSubject<ConnectionStatusView.NotiState> = BehaviorSubject.create()

    }

    object PresentingFactory : Function0<Presenting> {
        override fun invoke(): Presenting = Presenting()
    }

    object ConnectionStatusMapper: Function<ResultStatus, ConnectionStatusView.NotiState> {
        /**
         * The when has no else branch, so a new ResultStatus value stops this from compiling until
         * it is mapped here.
         */
        override fun apply(status: ResultStatus): ConnectionStatusView.NotiState = when (status) {
            ResultStatus.SUCCESSFUL -> ConnectionStatusView.NotiState.SUCCESS
            ResultStatus.ERROR -> ConnectionStatusView.NotiState.ERROR
            ResultStatus.NO_CONNECTION -> ConnectionStatusView.NotiState.HIDE
        }
    }
}
