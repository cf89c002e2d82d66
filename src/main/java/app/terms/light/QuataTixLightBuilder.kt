/*
 * Creates the light terms popup the same way the cover builder does, and also calls injectListener
 * with the presenting object before taking the router from the component. InitParams carries the
 * popup content result into the component alongside the view, interactor and presenting.
 */
package app.terms.light

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.rider.RiderApplication

class QuataTixLightBuilder(c1: LightComponent)
    : ViewBuilder<View, QuataTixLightRouter, QuataTixLightBuilder.LightComponent>(c1) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The layout's root must be the light view class, or this cast throws ClassCastException.
        return inflater.inflate(R.layout.updated_terms_light_view, container, false) as QuataTixLightView
    }

    /**
     * Builds the light terms popup: its view, interactor and presenting; the caller attaches the
     * router.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): QuataTixLightRouter {
        val view = createView(parentViewGroup) as QuataTixLightView
        val interactor = QuataTixLightInteractor()
        val presenting = QuataTixLightPresenting(interactor.presentation)
        view.presenter = presenting
        view.interactableDelegate = LightIfActiveReference(interactor)
        val component = QuataTixLightComponent(RiderApplication.appComponent(), dependency, interactor, presenting, view, initParams)
        component.injectListener(presenting)
        return component.routerProvider.get()
    }

    /**
     * content may be null here, but acceptTerms reads its acceptToken with !!, so accepting needs
     * non-null content.
     */
    data class InitParams(val content: UserGetQuataTixPopupContentResult?)

    interface LightComponent : MapViewGetters {
        fun getListener(): QuataTixLightInteractor.LightInteractorListener
    }

    interface LightDependencies : ActionableRouter
}
