/*
 * Opens and closes two child screens of the route editor, a location editor and a map picker, both
 * placed in the container passed in. Each child's router is kept in its own holder. The holder
 * starts empty and is checked by the open methods, so a child is attached at most once. It is
 * emptied again when that child is closed.
 */
package kr.co.talvatix.tada.rider.root.main.route_editor

import android.view.ViewGroup
import kr.co.talvatix.libs.android.rib.VCNCRouter
import app.locationeditor.di.LocationEditorBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import app.branero.di.BraneRoBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter
import lib.ribs.router.holder.RouterHolder
import app.route.editor.RouteEditorBuilder
import app.route.editor.RouteEditorInteractor

class RouteEditorRouter(
        interactor: RouteEditorInteractor,
        component: RouteEditorBuilder.RouteEditorComponent,
        val container: ViewGroup
) : VCNCRouter<RouteEditorInteractor, RouteEditorBuilder.RouteEditorComponent>(interactor, component, false) {
    val locationEditorBuilder = LocationEditorBuilder(component)
    val routeBuilder = BraneRoBuilder(component)
    var locationEditorRouter = RouterHolder<LocationEditorRouter>(null)
    var braneRoRouter = RouterHolder<BraneRoRouter>(null)

    fun openLocationEditor(initParams: LocationEditorBuilder.InitParams) {
        // 이미 열려있을 경우 스킵합니다.
        if (locationEditorRouter.isAttached()) return

        // The builder gets the same container that the child is then attached into.
        val locationRouter = locationEditorBuilder.createRouter(container, initParams)
        locationEditorRouter = attachChildView(locationRouter, container)
    }

    /** Opens the map picker inside container, unless it is open already. */
    fun openBraneRo(initParams: BraneRoBuilder.InitParams) {
        if (braneRoRouter.isAttached()) return
        braneRoRouter = attachChildView(routeBuilder.build(container, initParams), container)
    }

    fun closeBraneRo() {
        // Detaches only while this router is still the parent. The holder is emptied either way,
        // so the next openBraneRo builds a new picker.
        braneRoRouter.router?.takeIf { it.parent === this }?.let { detachChild(it) }
        braneRoRouter = RouterHolder(null)
    }

    /** Takes the location editor away; openLocationEditor brings it back. */
    fun hideLocationEditor() {
        // Same rule as closeBraneRo.
        locationEditorRouter.router?.takeIf { it.parent === this }?.let { detachChild(it) }
        locationEditorRouter = RouterHolder(null)
    }

}
