/*
 * Assembles the name form screen: build inflates the view, creates the presenter and a
 * presentation that wraps the presenter's State, and wires the view to both. It then passes them
 * to a component, registers the presentation as the view listener, and returns the router from the
 * component's router provider.
 */
package app.nameform.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter
import kr.co.talvatix.tada.rider.root.info.name.NameFormView

/**
 * RIB Builder for NameFormBuilder
 */
class NameFormBuilder(nameFormComponent: NameFormBuilder.NameFormComponent) : ViewBuilder<NameFormView, NameFormRouter, NameFormBuilder.NameFormComponent>(nameFormComponent) {

  fun build(parentViewGroup: ViewGroup, initParams: InitParams): NameFormRouter {
    val view = createView(parentViewGroup)

    val interactor = NameFormPresenter()
    val presentation = NameFormPresentation(interactor.state)
    view.presenter = presentation
    // The view gets the presenter through getIfActive instead of holding a direct reference.
    view.interactableDelegate = interactor::getIfActive
    view.keyboardHeightDetector = dependency.notificationRouter
    view.focusEater = dependency.preferences

    val component = NameFormComponent(RiderApplication.appComponent(),
            dependency,
            interactor,
            presentation,
            view,
            initParams)
    component.setViewListener(presentation)
    return component.routerProvider.get()
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): NameFormView {
    // Passing false keeps the inflated view detached from parentViewGroup, which only supplies
    // layout parameters.
    return inflater.inflate(R.layout.name_form_view, parentViewGroup, false) as NameFormView
  }


  interface NameFormComponent : MapViewDependencies {

    fun getNameFormListener(): NameFormPresenter.NameFormListener
  }


  interface NameFormBuilderListener : ActionableRouter

  /**
   * preFilledName is the fallback text when no saved name exists.
   */
  data class InitParams(val subTitle: String?, val preFilledName: String, val actionButton: String?)

}
