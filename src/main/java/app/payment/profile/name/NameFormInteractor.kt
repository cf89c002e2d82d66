/*
 * Drives the name form. It holds the email and business company id it was started with, and on
 * submit it hands them to the listener together with the entered name. Back presses and dismissals
 * both call the listener's onCancel, and a back press is reported as handled.
 */
package app.payment.profile.name

import app.rib.interactor.RibInteractor
import javax.inject.Inject
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter

class NameFormInteractor : RibInteractor<NameFormPresenter, BusinessPaymentProfileNameFormRouter>(), NameFormActions {

    object NameEmptyStateFactory : Function0<NameFormEmpty> {
        override fun invoke(): NameFormEmpty {
            return NameFormEmpty()
        }
    }

    /**
     * Built on the first read of presentingState and then reused.
     */
    private val lazyEmptyState: Lazy<NameFormEmpty> = lazy(NameEmptyStateFactory)

    /** The state the form's presenter is made from. */
    val presentingState: NameFormEmpty get() = lazyEmptyState.value

    class NameFormEmpty

    interface NameFormListener {
        fun onCancel()
        fun onNameEntered(email: String, bizCompanyId: String, name: String)
    }

    /** The form's listener as its parent's component serves it. */
    interface Listener : NameFormListener

    @Inject
    lateinit var listener: NameFormListener

    @Inject
    lateinit var initParams: NameFormBuilder.InitParams

    override fun didBecomeActive(state: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(state)
    }

    override fun handleBackPress(): Boolean {
        listener.onCancel()
        return true
    }

    override fun onDismiss() {
        listener.onCancel()
    }

    override fun submitName(name: String) {
        listener.onNameEntered(initParams.email, initParams.bizCompanyId, name)
    }
}
