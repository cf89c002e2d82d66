package app.ride.connectionstatus

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import ride.connectionstatus.ConnectionStatusComponentImpl
import ride.connectionstatus.ConnectionStatusInteractor
import ride.connectionstatus.ConnectionStatusState
import ride.connectionstatus.ConnectionStatusViewBuilder

/**
 * Builds the connection status notice RIB's component (ConnectionStatusComponentImpl) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerConnectionStatusViewBuilder_Component private constructor(val component: ConnectionStatusComponentImpl) {

    /** Provides the child's router. */
    val routerProvider: Provider<ConnectionStatusRouter> get() = component.connectionStatusRouterProvider

    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: ConnectionStatusViewBuilder.ConnectionStatusDependency? = null
        private var interactor: ConnectionStatusInteractor? = null
        private var presenter: ConnectionStatusState? = null
        private var view: ConnectionStatusView? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: ConnectionStatusViewBuilder.ConnectionStatusDependency) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: ConnectionStatusInteractor) = apply { this.interactor = interactor }
        fun presenter(presenter: ConnectionStatusState) = apply { this.presenter = presenter }
        fun view(view: ConnectionStatusView) = apply { this.view = view }
        /** The view module holds no state; it is taken only to keep the builder's form. */
        fun viewModule(module: ConnectionStatusViewBuilder.ViewModule) = this

        fun build() = DaggerConnectionStatusViewBuilder_Component(
            ConnectionStatusComponentImpl(
                checkNotNull(appComponent) { "appComponent must be set" },
                checkNotNull(parentComponent) { "parentComponent must be set" },
                checkNotNull(interactor) { "interactor must be set" },
                checkNotNull(presenter) { "presenter must be set" },
                checkNotNull(view) { "view must be set" }
            )
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
