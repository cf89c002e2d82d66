package app.ride.canceled.animation

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView

/**
 * Builds the canceled overlay RIB's component (CanceledComponent) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerCanceledViewBuilder_Component private constructor(val component: CanceledComponent) {

    /** Provides the child's router. */
    val routerProvider: Provider<CanceledRouter> get() = component.routerProvider

    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: CanceledViewBuilder.CanceledBuildParent? = null
        private var interactor: CanceledInteractor? = null
        private var presenter: PresentingState? = null
        private var view: CanceledView? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: CanceledViewBuilder.CanceledBuildParent) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: CanceledInteractor) = apply { this.interactor = interactor }
        fun presenter(presenter: PresentingState) = apply { this.presenter = presenter }
        fun view(view: CanceledView) = apply { this.view = view }
        /** The view module holds no state; it is taken only to keep the builder's form. */
        fun viewModule(module: CanceledViewBuilder.ViewModule) = this

        fun build() = DaggerCanceledViewBuilder_Component(
            CanceledComponent(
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
