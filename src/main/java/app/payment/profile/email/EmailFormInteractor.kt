/*
 * Drives the email form. An entered email is sent to the rider API, which returns the business
 * companies tied to that email. A non-empty list goes to the injected listener together with the
 * email, and an empty list shows an alert built by BindTitlesFunction instead. Back presses and
 * dismissals both end in the listener's onCancel. All four injected fields must be set before any
 * action runs.
 */
package app.payment.profile.email

import app.alert.AlertDialogFactory
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.BizCompaniesByEmailExtractor
import app.rider.api.RiderRepository
import app.rx.actions.processSingleResult
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import javax.inject.Inject
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailParams
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter

class EmailFormInteractor : RibInteractor<EmailFormPresenter, BusinessPaymentProfileEmailFormRouter>(), EmailFormActions {

    @Inject
    lateinit var listener: EmailFormListener

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var apiOnError: ApiErrorHandler

    @Inject
    lateinit var alertManager: AlertDialogFactory

    object EmptyStateFactory : Function0<EmailFormEmpty> {
        override fun invoke(): EmailFormEmpty {
            return EmailFormEmpty()
        }
    }

    /**
     * EmptyStateFactory builds this on the first read of presentingState, and the same
     * EmailFormEmpty is reused after that, so every reader gets one instance.
     */
    private val lazyEmptyState: Lazy<EmailFormEmpty> = lazy(EmptyStateFactory)

    /** The state the form's presenter is made from. */
    val presentingState: EmailFormEmpty get() = lazyEmptyState.value

    class EmailFormEmpty

    interface EmailFormListener {
        fun onCancel()

        fun onBizCompaniesFound(email: String, bizCompanies: List<UserListBizCompaniesByEmailResult.BizCompany>?)
    }

    /** The form's listener as its parent's component serves it. */
    interface Listener : EmailFormListener

    /**
     * Returns true to mark the back press as handled here, after telling the listener to cancel.
     */
    override fun handleBackPress(): Boolean {
        listener.onCancel()
        return true
    }

    override fun onDismiss() {
        listener.onCancel()
    }

    /**
     * The request runs on the IO scheduler and its result is observed on the main thread, so the
     * listener call and the dialog below happen on the main thread.
     */
    override fun submitEmail(email: String) {
        // Look up the business companies registered for this email.
        val emailSingle = apiController.api.listBizCompaniesByEmail(UserListBizCompaniesByEmailParams(email))
            .map(BizCompaniesByEmailExtractor)
            .subscribeOnIo()
            .observeOnMain()
            .deferSingle()
            .untilInactiveSingle(this)

        // For example, one company found calls onBizCompaniesFound(email, [that company]); zero
        // companies shows the no-match alert, and the listener is not called at all.
        processSingleResult(emailSingle, apiOnError) { result ->
            when {
                result.isNotEmpty() -> {
                    listener.onBizCompaniesFound(email, result)
                }
                else -> alertManager.buildDialog(BindTitlesFunction).show()
            }
        }
    }
}
