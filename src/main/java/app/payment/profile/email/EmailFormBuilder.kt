package app.payment.profile.email

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView
import com.uber.rib.core.ViewBuilder

class EmailFormBuilder(component: EmailFormBuilder.EmailFormComponent) : ViewBuilder<BusinessPaymentProfileEmailFormView, BusinessPaymentProfileEmailFormRouter, EmailFormBuilder.EmailFormComponent>(component) {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): BusinessPaymentProfileEmailFormView {
        // Inflated without attaching to the container; the layout root must be a
        // BusinessPaymentProfileEmailFormView or this cast throws.
        return inflater.inflate(R.layout.business_payment_profile_email_form_view, container, false) as BusinessPaymentProfileEmailFormView
    }

    object EmailFormModule

    /** The builder's own token, handed to the form's component with the other parts. */
    object InstanceHolder

    /**
     * Whatever builds this form must supply the listener that receives the cancel and
     * found-company callbacks.
     */
    interface EmailFormComponent : MapViewDependencies {
        fun emailFormListener() : EmailFormInteractor.EmailFormListener

        /** The form's keyboard height source and focus eater, by the names the form's view takes them. */
        val keyboardHeightDetector: app.codeform.input.KeyboardHeightProvider get() = notificationRouter

        val focusEater: app.ui.Callback get() = preferences
    }

    interface EmailFormScope : ActionableRouter
}
