/*
 * Builds the name form by inflating its layout into the form's view class. The component it is
 * given supplies the form's listener and the map view dependencies. It also maps the notification
 * router and the preferences onto the keyboard height detector and focus eater names.
 */
package app.payment.profile.name

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView
import com.uber.rib.core.ViewBuilder

class NameFormBuilder(component: NameFormBuilder.NameFormComponent) : ViewBuilder<BusinessPaymentProfileNameFormView, BusinessPaymentProfileNameFormRouter, NameFormBuilder.NameFormComponent>(component) {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): BusinessPaymentProfileNameFormView {
        // The cast throws ClassCastException if the layout's root is not a
        // BusinessPaymentProfileNameFormView.
        return inflater.inflate(R.layout.business_payment_profile_name_form_view, container, false) as BusinessPaymentProfileNameFormView
    }

    /**
     * Carried unchanged into the listener's onNameEntered, together with the typed name.
     */
    data class InitParams(val email: String, val bizCompanyId: String)

    interface NameFormComponent : MapViewDependencies {
        fun listener(): NameFormInteractor.NameFormListener

        /** The form's keyboard height source and focus eater, by the names the form's view takes them. */
        val keyboardHeightDetector: app.codeform.input.KeyboardHeightProvider get() = notificationRouter

        val focusEater: app.ui.Callback get() = preferences
    }

    interface NameFormScope : ActionableRouter
}
