package kr.co.talvatix.tada.rider.root.main.cab.request

import android.view.ViewGroup
import lib.ribs.router.holder.RouterHolder as AttachInfo
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import app.cab.confirm.di.ConfirmViewBuilder
import app.cab.confirmorigin.di.ConfirmOriginBuilder
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter
import app.route.editor.RouteEditorBuilder
import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder

class RequestRouter(
  interactor: RequestInteractor,
  module: RideRequestRouterBuilder.RideRequestRouterModule,
  val parentViewGroup: ViewGroup
) : VCNCRouter<RequestInteractor, RideRequestRouterBuilder.RideRequestRouterModule>(
  interactor, module, false
) {

  val cardBuilder = RouteEditorBuilder(module)
  val routeBuilder = ConfirmViewBuilder(module)
  val paymentBuilder = ConfirmOriginBuilder(module)
  val locationBuilder = QuataTixBuilder(module)

  /**
   * This starts with no router, and detachRouteEditor reads its router to find what to detach.
   */
  var routeEditorAttachInfo = AttachInfo<RouteEditorRouter>(null)

  var confirmAttachInfo = AttachInfo<ConfirmRouter>(null)

  var confirmOriginAttachInfo = AttachInfo<ConfirmOriginRouter>(null)

  /**
   * This does nothing when no route editor router is held.
   */
  fun detachRouteEditor() {
    routeEditorAttachInfo.router?.let {
      detachChild(it)
    }
  }
}
