/*
 * Drives the screens of the business payment profile creator. It builds the email form, company
 * selector and name form builders from its own component. It attaches child routers into the view
 * group that the screen router holds, and it keeps each attached child on a stack. Going back
 * detaches the newest child, and once no child is left the creator closes itself through close().
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create

import android.view.ViewGroup
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorBuilder
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorInteractor
import com.uber.rib.core.Router
import java.util.Stack
import javax.inject.Provider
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
     * All three builders share this router's component, so the child screens draw on the creator's
     * dependencies.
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

    /** The company selector's builder, by the name the interactor reads it. */
    val companySelectorBuilder: CompanySelectorBuilder get() = selectorBuilder

    /**
     * The group the child screens' views go into, looked up at each use.
     */
    val parentViewGroup: Provider<ViewGroup> = Provider { viewGroupHolder.viewGroup }

    /**
     * Reads the container from the provider at the moment of attaching, so parentViewGroup yields
     * whatever viewGroupHolder holds then. The child is not pushed onto routerStack here.
     */
    fun <R : Router<*, *>> attachChildView(child: R, container: Provider<ViewGroup>) = attachChild(child, container.get())

    /** Detaches [child] and takes its view out. */
    fun detach(child: Router<*, *>) {
        detachChild(child)
    }

    /** Closes the whole creator: its parent detaches it. */
    fun detachFromParent() {
        close()
    }


    /**
     * Example: with the name and email routers stacked, the first call detaches email and keeps
     * the creator open. The second call detaches name, empties the stack and closes the creator. A
     * top entry of any other type closes the creator without being popped.
     */
    fun navigateBack() {
        when (routerStack.peek()) {
            is BusinessPaymentProfileEmailFormRouter -> detach(routerStack.pop() as BusinessPaymentProfileEmailFormRouter)
            is BusinessPaymentProfileCompanySelectorRouter -> detach(routerStack.pop() as BusinessPaymentProfileCompanySelectorRouter)
            is BusinessPaymentProfileNameFormRouter -> detach(routerStack.pop() as BusinessPaymentProfileNameFormRouter)
            else -> detachFromParent()
        }
        if (routerStack.empty()) {
            detachFromParent()

        }
    }
}
