package kr.co.talvatix.tada.rider.root.main.synovia.request

import android.view.ViewGroup
import app.synovia.request.di.SynoviaRequestBuilder
import app.synovia.request.di.SynoviaRequestInteractor
import kr.co.talvatix.libs.android.rib.VCNCRouter
import app.cab.confirmorigin.di.ConfirmOriginBuilder
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter
import rider.synovia.confirm.SynoviaConfirmViewBuilder
import app.route.editor.RouteEditorBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import lib.ribs.router.holder.RouterHolder as AttachInfo
import app.rider.main.Route
import app.route.editor.RouteEditorInitParams
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView
import rider.synovia.confirm.ConfirmPresenterHolder
import rider.synovia.confirm.SynoviaConfirmComponent
import rider.synovia.confirm.SynoviaConfirmInitParams
import rider.synovia.confirm.SynoviaConfirmPresenter

class SynoviaRequestRouter(
    interactor: SynoviaRequestInteractor,
    builder: SynoviaRequestBuilder.Component,
    private val parentViewGroup: ViewGroup?
) : VCNCRouter<SynoviaRequestInteractor, SynoviaRequestBuilder.Component>(interactor, builder, false) {

    val requestComponent = RouteEditorBuilder(builder)

    val requestBuilder = SynoviaConfirmViewBuilder(builder)

    val requestFactory = ConfirmOriginBuilder(builder)

    val requestPresenterBuilder = QuataTixBuilder(builder)

    /**
     * Each field starts with no router, so the null checks below skip detaching until a router is
     * stored here.
     */
    private var routeEditorAttachInfo: AttachInfo<RouteEditorRouter> = AttachInfo(null)
    private var confirmAttachInfo: AttachInfo<SynoviaConfirmRouter> = AttachInfo(null)
    var confirmOriginAttachInfo: AttachInfo<ConfirmOriginRouter> = AttachInfo(null)

    /**
     * Does nothing when no RouteEditor router is stored. Otherwise the stored router is detached.
     */
    fun attachRouteEditor() {
        val router = routeEditorAttachInfo.router
        if (router != null) {
            detachChild(router)
        }
    }

    /**
     * Does nothing when no SynoviaConfirm router is stored. Otherwise the stored router is detached.
     */
    fun attachConfirm() {
        val router = confirmAttachInfo.router
        if (router != null) {
            detachChild(router)
        }
    }

    /** The group this flow's screens are added to. */
    val viewGroupHolder: ViewGroupHolder
        get() = ViewGroupHolder(parentViewGroup!!)

    /**
     * Shows the route editor, unless it is shown already. The holders keep a router after it was
     * detached, so a screen counts as shown only while it is still this router's child.
     */
    fun showRouteEditor(initParams: RouteEditorInitParams) {
        if (routeEditorAttachInfo.router?.parent === this) return
        routeEditorAttachInfo = attachChild(requestComponent.createRouter(viewGroupHolder.viewGroup, initParams))
    }

    /** Shows the confirm screen for the given route and selections, unless it is shown already. */
    fun showConfirm(initParams: SynoviaConfirmInitParams) {
        if (confirmAttachInfo.router?.parent === this) return
        val parent = viewGroupHolder.viewGroup
        val view = requestBuilder.createView(parent) as SynoviaConfirmView
        val interactor = SynoviaConfirmPresenter()
        // The view reads the interactor's own state, so both share one set of subjects.
        val holder = ConfirmPresenterHolder(interactor.presenting)
        view.presenter = holder
        view.interactableDelegate = { interactor }
        val component = SynoviaConfirmComponent(
            RiderApplication.appComponent(), requestBuilder.dependency, interactor, holder, view, initParams)
        component.injectPresenterHolder(holder)
        component.inject(interactor)
        confirmAttachInfo = attachChild(component.routerProvider.get(), parent)
    }

    /** Shows the pickup confirmation for the route, unless it is shown already. */
    fun showConfirmOrigin(route: Route, rideType: String?) {
        if (confirmOriginAttachInfo.router?.parent === this) return
        val parent = viewGroupHolder.viewGroup
        confirmOriginAttachInfo = attachChild(requestFactory.buildRouter(parent, ConfirmOriginBuilder.InitParams(route, rideType)), parent)
    }

}
