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

}
