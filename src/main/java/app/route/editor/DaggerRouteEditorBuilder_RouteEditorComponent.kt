package app.route.editor

import android.view.ViewGroup
import app.rider.api.AppComponent
import app.rx.holders.DataHolder
import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Makes the route editor's graph ([RouteEditorComponent]) under the generated-component name
 * RouteEditorBuilder uses.
 */
@Suppress("FunctionName")
fun DaggerRouteEditorBuilder_RouteEditorComponent(
    appComponent: AppComponent,
    dependencies: RouteEditorBuilder.RouteEditorDependencies,
    interactor: RouteEditorInteractor,
    parentViewGroup: ViewGroup,
    initParams: RouteEditorInitParams,
    routeStream: DataHolder<List<RouteLocation?>>
): RouteEditorComponent = RouteEditorComponent(
    appComponent, dependencies, interactor, parentViewGroup, initParams, routeStream, null
)
