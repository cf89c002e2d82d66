package kr.co.talvatix.tada.rider.root.main.payment.profile.create

import java.util.Stack
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter
import app.payment.companyselector.CompanySelectorBuilder
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormBuilder
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormBuilder
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter

class BusinessPaymentProfileCreatorRouter(
        view: BusinessPaymentProfileCreatorView,
        interactor: BusinessPaymentProfileCreatorInteractor,
        component: BusinessPaymentProfileCreatorBuilder.Component)
    :
        VCNCScreenRouter<BusinessPaymentProfileCreatorView, BusinessPaymentProfileCreatorInteractor, BusinessPaymentProfileCreatorBuilder.Component>
        (view, interactor, component, true) {

    /**
     * All three child builders share this router's component.
     */
    val emailFormBuilder: BusinessPaymentProfileEmailFormBuilder =
            BusinessPaymentProfileEmailFormBuilder(component)

    val selectorBuilder: CompanySelectorBuilder =
            CompanySelectorBuilder(component)

    val nameFormBuilder: BusinessPaymentProfileNameFormBuilder =
            BusinessPaymentProfileNameFormBuilder(component)


    /**
     * Attached child routers; the top one is detached when navigating back.
     */
    val routerStack: Stack<VCNCScreenRouter<*, *, *>> = Stack()


    fun navigateBack() {
        // Stack.peek throws EmptyStackException when nothing is attached, so this expects at least
        // one child router on the stack. An unrecognised top router is left on the stack and the
        // whole creator detaches.
        when (routerStack.peek()) {
            is BusinessPaymentProfileEmailFormRouter -> detach(routerStack.pop() as BusinessPaymentProfileEmailFormRouter)
            is BusinessPaymentProfileCompanySelectorRouter -> detach(routerStack.pop() as BusinessPaymentProfileCompanySelectorRouter)
            is BusinessPaymentProfileNameFormRouter -> detach(routerStack.pop() as BusinessPaymentProfileNameFormRouter)
            else -> detachFromParent()
        }
        // Popping the last child leaves the stack empty, so backing out of the first screen also
        // closes the creator.
        if (routerStack.empty()) {
            detachFromParent()

        }
    }
}
