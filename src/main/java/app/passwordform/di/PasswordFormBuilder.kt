/*
 * Assembles the password form screen the same way the name form is built: inflate the view, create
 * the presenter and a presentation sharing its State, and connect the view to both. The component
 * receives the presenter, presentation, view and initParams. It gets the presentation as its view
 * listener before its router provider yields the router that build returns.
 */
package app.passwordform.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView

/**
 * RIB Builder for PasswordFormBuilder
 */
class PasswordFormBuilder(passwordFormComponent: PasswordFormBuilder.PasswordFormComponent) : ViewBuilder<PasswordFormView, PasswordFormRouter, PasswordFormBuilder.PasswordFormComponent>(passwordFormComponent) {

  fun build(parentViewGroup: ViewGroup, initParams: InitParams): PasswordFormRouter {
    val view = createView(parentViewGroup)

    val interactor = PasswordFormPresenter()
    val presentation = PasswordFormPresentation(interactor.state)
    view.presenter = presentation
    // The view reaches the presenter through getIfActive, not through a direct reference.
    view.interactableDelegate = interactor::getIfActive
    view.keyboardHeightDetector = dependency.notificationRouter
    view.focusEater = dependency.preferences

    val component = PasswordFormComponent(RiderApplication.appComponent(),
            dependency,
            interactor,
            presentation,
            view,
            initParams)
    component.setViewListener(presentation)
    return component.routerProvider.get()
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): PasswordFormView {
    // With attachToRoot false, parentViewGroup only supplies layout parameters and the view stays
    // detached.
    return inflater.inflate(R.layout.password_form_view, parentViewGroup, false) as PasswordFormView
  }


  interface PasswordFormComponent : MapViewDependencies {

    fun getPasswordFormListener(): PasswordFormPresenter.PasswordFormListener
  }


  interface PasswordFormBuilderListener : ActionableRouter

  /**
   * preFilledPassword may be null, but the presenter's didBecomeActive requires it to be non-null
   * whenever no saved password exists.
   */
  data class InitParams(val subTitle: String?, val preFilledPassword: String?, val actionButton: String?)

}
