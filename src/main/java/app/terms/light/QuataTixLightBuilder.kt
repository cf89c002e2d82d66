package app.terms.light

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView
import com.uber.rib.core.ViewBuilder

class QuataTixLightBuilder(c1: LightComponent)
    : ViewBuilder<View, QuataTixLightRouter, QuataTixLightBuilder.LightComponent>(c1) {

    /**
     * Inflated unattached; the cast throws if the layout root is another view type.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.updated_terms_light_view, container, false) as QuataTixLightView
    }

    /**
     * Content may be null here, but acceptTerms needs it non-null, as it reads the accept token
     * from it.
     */
    data class InitParams(val content: UserGetQuataTixPopupContentResult?)

    /**
     * Supplies the listener told about dismissal and accepted terms.
     */
    interface LightComponent : MapViewDependencies {
        fun getListener(): QuataTixLightInteractor.LightInteractorListener
    }

    interface LightDependencies : ActionableRouter
}
