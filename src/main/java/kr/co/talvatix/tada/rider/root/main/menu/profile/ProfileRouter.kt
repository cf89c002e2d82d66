/*
 * Attaches the profile screen's child screens by building each child's view, interactor, presenter
 * and component by hand. It then passes the component's router to attachChild under the shared
 * viewGroupHolder. The builders are created from the profile dependencies when the router is
 * constructed. The two private builders feed the attach methods, while billingHistoryBuilder is
 * exposed and no method here uses it. The editor takes a mode per call, and vehicle management
 * takes no per-call input.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.RiderApplication
import app.billinghistory.di.BillingHistoryViewBuilder
import app.profile.ProfileInteractor
import app.profile.ProfileViewBuilder
import app.profile.editor.ProfileEditorBuilder
import app.profile.editor.ProfileEditorComponentImpl
import app.profile.editor.ProfileEditorPresenter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView
import app.profile.editor.ProfileEditorViewBuilder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementBuilder
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementComponent
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleManagementInteractor
import f.a.a.a.a.a.a.g2.vehiclemanagement.VehicleListHolder
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView

/**
 * Screen router over ProfileView and ProfileInteractor that owns the child builders below.
 */
class ProfileRouter(
  view: ProfileView,
  interactor: ProfileInteractor,
  dependencies: ProfileViewBuilder.ProfileDependencies,
) : VCNCScreenRouter<ProfileView, ProfileInteractor, ProfileViewBuilder.ProfileDependencies>(
    view,
    interactor,
    dependencies,
    true
  ) {

  // Builds the editor child (view, interactor, presenter, component) and attaches it.
  fun attachProfileEditor(
    mode: ProfileEditorPresenter.ProfileEditorMode
  ) {
    val builder = editorBuilder
    val parentViewGroup = viewGroupHolder.viewGroup
    val initParams = ProfileEditorViewBuilder.InitParams(mode)
    // The view is inflated against the parent group held by viewGroupHolder, and the cast throws
    // ClassCastException if the builder returns another view type.
    val view = builder.createView(parentViewGroup) as ProfileEditorView
    val interactor = ProfileEditorPresenter()
    val presenter = ProfileEditorBuilder(interactor.presenting, view.context)
    view.presenter = presenter
    // The view keeps a lambda rather than the interactor itself, so each read of its interactable
    // calls back into this closure.
    view.interactableDelegate = { interactor }
    // initParams carries the requested mode into the component, together with the app-wide
    // component, the builder's dependency and the parts built above.
    val component = ProfileEditorComponentImpl(
      RiderApplication.appComponent(),
      builder.dependency,
      interactor,
      presenter,
      view,
      initParams,
    )
    // Injection runs on the finished component before its router is fetched and attached.
    component.injectInteractor(presenter)
    attachChild(
      component.routerProvider.get() as ProfileEditorRouter,
      viewGroupHolder,
    )
  }

  // Builds the vehicle management child, attaches it and returns its router.
  fun attachVehicleManagement(): VehicleManagementRouter {
    val builder = vehicleManagementBuilder
    val parentViewGroup = viewGroupHolder.viewGroup
    // The holder object itself is the init parameter, so every vehicle management child is built
    // from the same input.
    val initParams = VehicleManagementBuilder.BuilderHolder
    val view = builder.createView(parentViewGroup) as VehicleManagementView
    val interactor = VehicleManagementInteractor()
    val presenter = VehicleListHolder(interactor.presenting)
    view.presenter = presenter
    view.interactableDelegate = { interactor }
    val router = VehicleManagementComponent(
      RiderApplication.appComponent(),
      builder.dependency,
      interactor,
      presenter,
      view,
      initParams,
    ).routerProvider.get()
    attachChild(
      router,
      viewGroupHolder,
    )
    // The caller gets the same router instance that was just attached.
    return router
  }

  /**
   * Initialized during construction, like the two builders below, so all three exist before any
   * attach call.
   */
  val billingHistoryBuilder = BillingHistoryViewBuilder(dependencies)
  private val editorBuilder = ProfileEditorViewBuilder(dependencies)
  private val vehicleManagementBuilder = VehicleManagementBuilder(dependencies)

}
