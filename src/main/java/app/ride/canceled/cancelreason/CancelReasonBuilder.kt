/*
 * Builds the cancel-reason screen. It inflates the view, creates the interactor, wires the view to
 * it, and gets the router from a generated component. The parent component supplies the listener,
 * plus a loading controller and an error handler mapped from its map-view dependencies.
 */
package app.ride.canceled.cancelreason

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.codeform.input.LoadingController
import app.rider.api.ThrowableCallback
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView
import com.uber.rib.core.ViewBuilder
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.rider.RiderApplication

class CancelReasonBuilder(p0: CancelReasonBuilder.ParentComponent) :
    ViewBuilder<CancelReasonView, CancelReasonRouter, CancelReasonBuilder.ParentComponent>(p0) {

  data class InitParams(val rideId: String)

  /**
   * Builds the cancel-reason screen for [initParams]: its view, interactor and component; the
   * caller attaches the router.
   */
  fun build(parentViewGroup: ViewGroup, initParams: InitParams): CancelReasonRouter {
    val view = createView(parentViewGroup)
    val interactor = CancelReasonInteractor()
    val args = CancelReasonArgs(interactor.presenting, view.context)
    /**
     * The view gets the args as its presenter. It reaches the interactor only through getIfActive,
     * which is evaluated on each call rather than holding the interactor directly.
     */
    view.presenter = args
    view.interactableDelegate = { interactor.getIfActive() }
    view.keyboardHeightDetector = dependency.notificationRouter
    /**
     * The component receives this same interactor, args and view, so injected fields and the
     * router all share one set of instances.
     */
    return CancelReasonComponentImpl(
      RiderApplication.appComponent(), dependency, interactor, args, view, initParams,
      CancelReasonComponentImpl.Builder()
    ).cancelReasonRouterProvider.get()
  }

  override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): CancelReasonView {
    // attachToRoot is false, so the view is not added to the parent here.
    return inflater.inflate(R.layout.cancel_reason_view, viewGroup, false) as CancelReasonView
  }

  interface ParentComponent : MapViewDependencies {
    fun getListener(): CancelReasonInteractor.Listener

    /** The map dependencies' loading controller and error handler, as the component asks for them. */
    fun getLoadingController(): LoadingController = cameraController

    fun getApiErrorHandler(): ThrowableCallback = locationPolicy
  }

  interface CancelReasonScope : ActionableRouter
}
