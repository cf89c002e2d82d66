package app.branero.di

import app.rider.api.AppComponent
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView

/**
 * Entry point to [BraneRoComponent] under the generated-component name BraneRoBuilder uses: collect
 * the parts with [builder], then build.
 */
object DaggerBraneRoComponent {
    @JvmStatic
    fun builder(): BraneRoComponentBuilder = BraneRoComponentBuilder()
}

/** Collects what [BraneRoComponent] is made of; build() fails on a missing required part. */
class BraneRoComponentBuilder {
    private var appComponent: AppComponent? = null
    private var dependencies: BraneRoBuilder.Dependencies? = null
    private var interactor: BraneRoInteractor? = null
    private var initParams: BraneRoBuilder.InitParams? = null
    private var presenter: BraneRoPresenter? = null
    private var view: BraneRoView? = null

    fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

    fun ribDependency(dependencies: BraneRoBuilder.Dependencies) = apply { this.dependencies = dependencies }

    fun interactor(interactor: BraneRoInteractor) = apply { this.interactor = interactor }

    /** May be null: the picker then starts from the own location or the map centre. */
    fun initParams(initParams: BraneRoBuilder.InitParams?) = apply { this.initParams = initParams }

    fun presenter(presenter: BraneRoPresenter) = apply { this.presenter = presenter }

    fun rootView(view: BraneRoView) = apply { this.view = view }

    fun build(): BraneRoComponent = BraneRoComponent(
        checkNotNull(appComponent) { "appComponent must be set" },
        checkNotNull(dependencies) { "ribDependency must be set" },
        checkNotNull(interactor) { "interactor must be set" },
        checkNotNull(presenter) { "presenter must be set" },
        checkNotNull(view) { "rootView must be set" },
        initParams,
        this
    )
}
