/*
 * Router for the request step that manages four kinds of child screen, each built from this
 * router's module and attached into parentViewGroup. Each kind has its own AttachInfo holder,
 * which starts empty. A detach method detaches the held router, if there is one, and resets the
 * holder to empty. Each attach method clears its own kind first, so this router holds at most one
 * child of each kind. Callers can therefore call attachReplace* again with new parameters without
 * detaching first.
 */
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
import app.ride.request.RequestInteractor
import app.ride.request.RideRequestRouter as RideRequestRouterBuilder
import app.route.editor.RouteEditorInitParams
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter

class RequestRouter(
  interactor: RequestInteractor,
  module: RideRequestRouterBuilder.RideRequestRouterModule,
  val parentViewGroup: ViewGroup
) : VCNCRouter<RequestInteractor, RideRequestRouterBuilder.RideRequestRouterModule>(
  interactor, module, false
) {

  /**
   * The builder names do not match what they build. cardBuilder makes the route editor,
   * routeBuilder makes the confirm screen, paymentBuilder makes the confirm-origin screen, and
   * locationBuilder makes the QuataTix screen.
   */
  val cardBuilder = RouteEditorBuilder(module)
  val routeBuilder = ConfirmViewBuilder(module)
  val paymentBuilder = ConfirmOriginBuilder(module)
  val locationBuilder = QuataTixBuilder(module)

  var routeEditorAttachInfo = AttachInfo<RouteEditorRouter>(null)

  var confirmAttachInfo = AttachInfo<ConfirmRouter>(null)

  var confirmOriginAttachInfo = AttachInfo<ConfirmOriginRouter>(null)

  var quataTixAttachInfo = AttachInfo<QuataTixRouter>(null)

  /**
   * When nothing is attached, the let skips detachChild and the holder is simply reset to empty.
   */
  fun detachRouteEditor() {
    routeEditorAttachInfo.router?.let {
      detachChild(it)
    }
    routeEditorAttachInfo = AttachInfo(null)
  }

  fun detachConfirm() {
    confirmAttachInfo.router?.let { detachChild(it) }
    confirmAttachInfo = AttachInfo(null)
  }

  fun detachConfirmOrigin() {
    confirmOriginAttachInfo.router?.let { detachChild(it) }
    confirmOriginAttachInfo = AttachInfo(null)
  }

  /** Each attachReplace* first detaches the child of the same kind, then attaches a new one. */
  fun attachReplaceRouteEditor(initParams: RouteEditorInitParams) {
    detachRouteEditor()
    routeEditorAttachInfo = attachChild(cardBuilder.createRouter(parentViewGroup, initParams), parentViewGroup)
  }

  fun attachReplaceConfirm(initParams: ConfirmViewBuilder.InitParams) {
    detachConfirm()
    confirmAttachInfo = attachChild(routeBuilder.build(parentViewGroup, initParams), parentViewGroup)
  }

  fun attachReplaceConfirmOrigin(initParams: ConfirmOriginBuilder.InitParams) {
    detachConfirmOrigin()
    confirmOriginAttachInfo = attachChild(paymentBuilder.buildRouter(parentViewGroup, initParams), parentViewGroup)
  }

  /** Shows the updated terms on top; it detaches itself when closed. */
  fun attachReplaceQuataTix() {
    // This child has no detach method of its own, so its replace step is written inline here. It
    // is always built with InitParams(false).
    quataTixAttachInfo.router?.let { detachChild(it) }
    quataTixAttachInfo = attachChild(locationBuilder.buildRouter(parentViewGroup, QuataTixBuilder.InitParams(false)), parentViewGroup)
  }
}
