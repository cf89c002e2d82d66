package app.ride.cancel.matched

import app.rider.api.AppComponent
import javax.inject.Provider
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView

/**
 * Builds the matched screen RIB's component (MatchedComponentImpl) in the builder form the ride interactor
 * uses: each setter takes one constructor argument, and build() checks that all were given.
 */
class DaggerMatchedViewBuilder_Component private constructor(val component: MatchedComponentImpl) {

    /** Provides the child's router. */
    val routerProvider: Provider<MatchedRouter> get() = component.routerProvider

    class Builder {
        private var appComponent: AppComponent? = null
        private var parentComponent: MatchedViewInflater.MatchedDependency? = null
        private var interactor: PickupPresenter? = null
        private var presenter: MatchedPresenter? = null
        private var view: MatchedView? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }
        fun parentComponent(parentComponent: MatchedViewInflater.MatchedDependency) = apply { this.parentComponent = parentComponent }
        fun interactor(interactor: PickupPresenter) = apply { this.interactor = interactor }
        fun presenter(presenter: MatchedPresenter) = apply { this.presenter = presenter }
        fun view(view: MatchedView) = apply { this.view = view }
        /** The view module holds no state; it is taken only to keep the builder's form. */
        fun viewModule(module: MatchedViewInflater.ViewModule) = this

        fun build() = DaggerMatchedViewBuilder_Component(
            MatchedComponentImpl(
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
