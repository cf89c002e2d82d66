package app.singleinput.di

import android.view.LayoutInflater
import android.view.ViewGroup

import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormView

import com.uber.rib.core.ViewBuilder

class SingleInputFormBuilder(
    dependency: SingleInputFormComponent
) : ViewBuilder<SingleInputFormView, SingleInputFormRouter, SingleInputFormBuilder.SingleInputFormComponent>(dependency) {

    interface FormParentDependencies : ActionableRouter

    interface SingleInputFormComponent : NamedMapViewDependencies {
        val listener: SingleInputFormListener
    }

    override fun inflateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): SingleInputFormView {
        return inflater.inflate(
            R.layout.single_input_form_view,
            group,
            false
        ) as SingleInputFormView
    }

    // Creates the view, interactor and presenter, wires the view, then builds the component
    // with the init params and returns its router.
    fun build(
        parentViewGroup: ViewGroup,
        params: SingleInputFormInitParams
    ): SingleInputFormRouter {
        val view = createView(parentViewGroup)
        val interactor = SingleInputFormInteractor()
        // The same key instance is returned on every read of presenterLazy.value.
        val presenter = SingleInputFormPresenter(interactor.presenterLazy.value)

        view.presenter = presenter
        view.interactableDelegate = interactor::getIfActive
        view.keyboardHeightDetector = dependency.notificationRouter
        view.focusEater = dependency.preferences

        val appComponent = RiderApplication.getAppComponent()

        val component = app.singleinput.di.SingleInputFormComponent(appComponent, dependency, interactor, presenter, view, params)

        // This uses the built component, so it cannot move above it. presenter.params is
        // lateinit and throws if read before it is assigned.
        component.injectPresenter(presenter)

        return component.routerProvider.get()
    }
}
