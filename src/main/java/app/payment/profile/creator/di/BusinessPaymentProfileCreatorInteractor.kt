/*
 * Runs the creator flow as a stack of child forms. On activation it attaches the email form. When
 * that form reports companies for an email, it pushes the company selector. If the chosen company
 * already knows the employee name, it sends the activation email at once; otherwise it pushes a
 * name form first and sends once the name is entered. Each successful send gives email, company
 * id, name and activation token to listener. Each child is built by hand from a view, a fresh
 * interactor and presenter, and a generated component, then pushed on routerStack and attached.
 * Cancel and dismiss call navigateBack.
 */
package app.payment.profile.creator.di

import app.payment.companyselector.BusinessPaymentProfileCompanySelectorComponent
import app.payment.companyselector.CompanySelectorBuilder
import app.payment.companyselector.CompanySelectorInteractor
import app.payment.companyselector.CompanySelectorPresenter
import app.payment.profile.email.EmailFormBuilder
import app.payment.profile.email.EmailFormComponentImpl
import app.payment.profile.email.EmailFormInteractor
import app.payment.profile.email.EmailFormPresenter
import app.payment.profile.name.NameFormBuilder
import app.payment.profile.name.NameFormComponentImpl
import app.payment.profile.name.NameFormInteractor
import app.payment.profile.name.NameFormPresenter
import app.rib.actionable.getIfActive
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rx.actions.subscribe
import app.util.observeOnMain
import app.util.untilInactiveSingle

import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailResult
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView

import com.uber.rib.core.Bundle

/**
 * listener, apiController and apiOnError must be set before any child callback runs. Until then,
 * reading them throws UninitializedPropertyAccessException.
 */
class BusinessPaymentProfileCreatorInteractor :
        RibInteractor<Presenter, BusinessPaymentProfileCreatorRouter>(),
        Presentable {
    interface Listener {
        fun onResult(email: String, bizCompanyId: String, employeeName: String, activationStatusToken: String)
    }


    class PresentingState {

    }

    lateinit var listener: Listener
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback

    /**
     * The value is created on first read, so the builder's Presenter and this interactor hold the
     * same instance.
     */
    val presentingState by lazy {
        PresentingState()
    }

    /**
     * The email form becomes the first entry on routerStack. The empty-stack checks in the child
     * listeners are only passed once this has run.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        router.apply {
            val emailBuilder = emailFormBuilder
            val emailView = emailBuilder.buildViewAtParent(parentViewGroup.get()) as BusinessPaymentProfileEmailFormView
            val emailInteractor = EmailFormInteractor()
            val emailPresenter = EmailFormPresenter(emailInteractor.presentingState)

            emailView.presenter = emailPresenter
            // A bound reference to getIfActive, so the view gets null from it whenever the email
            // interactor is not active.
            emailView.interactableDelegate = emailInteractor::getIfActive
            // The keyboard detector and focus eater are copied onto the view from the email
            // builder's dependency, not passed through the component.
            emailView.keyboardHeightDetector = emailBuilder.dependency.keyboardHeightDetector
            emailView.focusEater = emailBuilder.dependency.focusEater

            val emailFormRouter = EmailFormComponentImpl.builder().apply {
                appComponent(RiderApplication.appComponent)
                // This cast requires the builder's dependency to implement EmailFormComponent,
                // which the creator's Component interface extends.
                component(emailBuilder.dependency as EmailFormBuilder.EmailFormComponent)
                interactor(emailInteractor)
                presenter(emailPresenter)
                view(emailView)
                builder(EmailFormBuilder.InstanceHolder)

            }.build().routerProvider.get()

            // The router is pushed before it is attached, so the stack top always names the child
            // being shown; the guards in the listeners peek at it.
            routerStack.push(emailFormRouter)

            attachChildView(emailFormRouter, parentViewGroup)
        }
    }

    inner class EmailFormListener : EmailFormInteractor.Listener {
        /**
         * bizCompanies may be null and is passed unchanged in InitParams. If the email form
         * reports twice, the guard sees the selector on top and returns, so only one selector is
         * stacked.
         */
        override fun onBizCompaniesFound(email: String, bizCompanies: List<UserListBizCompaniesByEmailResult.BizCompany>?) {
            // Skip if nothing is on the stack or the company selector is already on top.
            if (router.routerStack.empty() || router.routerStack.peek() is BusinessPaymentProfileCompanySelectorRouter) {
                return
            }

            router.apply {
                val selectorBuilder = companySelectorBuilder
                val selectorView = selectorBuilder.buildViewAtParent(parentViewGroup.get()) as BusinessPaymentProfileCompanySelectorView
                val selectorInteractor = CompanySelectorInteractor()
                val selectorPresenter = CompanySelectorPresenter(selectorInteractor.presentingState)

                selectorView.presenter = selectorPresenter
                selectorView.interactableDelegate = selectorInteractor::getIfActive

                val selectorComponent = BusinessPaymentProfileCompanySelectorComponent.builder().apply {
                    appComponent(RiderApplication.appComponent)
                    component(selectorBuilder.dependency as CompanySelectorBuilder.ParentDependency)
                    interactor(selectorInteractor)
                    presenter(selectorPresenter)
                    view(selectorView)
                    initParams(CompanySelectorBuilder.InitParams(email, bizCompanies))
                }.build()
                // Of the three child components, only the selector's is explicitly injected into
                // its presenter before the router is taken.
                selectorComponent.inject(selectorPresenter)
                val selectorRouter = selectorComponent.routerProvider.get()

                routerStack.push(selectorRouter)

                attachChildView(selectorRouter, parentViewGroup)
            }
        }

        /**
         * The email form cancelled, so the router navigates back.
         */
        override fun onCancel() {
            router.navigateBack()
        }
    }

    inner class CompanySelectorListener : CompanySelectorInteractor.Listener {
        override fun onCompanySelected(email: String, company: UserListBizCompaniesByEmailResult.BizCompany) {
            // A non-null employeeName sends the activation email right away. A null one pushes the
            // name form keyed by email and company id, and that form returns both values in
            // onNameEntered.
            if (company.employeeName != null) {
                // The result is observed on the main thread and dropped once this interactor is
                // inactive. A failure goes to apiOnError; a success reports the server's
                // activationStatusToken along with the inputs.
                apiController.sendBusinessPaymentProfileActivationEmail(UserSendBusinessPaymentProfileActivationEmailParams(email, company.id, company.employeeName.toString()))
                        .observeOnMain()
                        .asDeferredSingle()
                        .untilInactiveSingle(this@BusinessPaymentProfileCreatorInteractor)
                        .subscribe(apiOnError) { result: UserSendBusinessPaymentProfileActivationEmailResult ->
                            listener.onResult(email, company.id, company.employeeName.toString(), result.activationStatusToken)
                        }
            } else {
                // Skip if nothing is on the stack or the name form is already on top.
                if (router.routerStack.empty() || router.routerStack.peek() is BusinessPaymentProfileNameFormRouter) {
                    return
                }

                router.apply {
                    val nameBuilder = nameFormBuilder
                    val nameView = nameBuilder.buildViewAtParent(parentViewGroup.get()) as BusinessPaymentProfileNameFormView
                    val nameInteractor = NameFormInteractor()
                    val namePresenter = NameFormPresenter(nameInteractor.presentingState)

                    nameView.presenter = namePresenter
                    nameView.interactableDelegate = nameInteractor::getIfActive
                    nameView.keyboardHeightDetector = nameBuilder.dependency.keyboardHeightDetector
                    nameView.focusEater = nameBuilder.dependency.focusEater

                    val nameFormRouter = NameFormComponentImpl.builder().apply {
                        appComponent(RiderApplication.appComponent)
                        component(nameBuilder.dependency as NameFormBuilder.NameFormComponent)
                        interactor(nameInteractor)
                        presenter(namePresenter)
                        view(nameView)
                        // These params travel back unchanged as onNameEntered's email and
                        // bizCompanyId.
                        initParams(NameFormBuilder.InitParams(email, company.id))
                    }.build().routerProvider.get()

                    routerStack.push(nameFormRouter)

                    attachChildView(nameFormRouter, parentViewGroup)
                }
            }
        }

        /**
         * Dismissing the selector navigates back.
         */
        override fun onDismiss() {
            router.navigateBack()
        }
    }

    inner class NameFormListener : NameFormInteractor.Listener {
        override fun onNameEntered(email: String, bizCompanyId: String, employeeName: String) {
            // This is the same request and error handling as in onCompanySelected, but with the
            // name the user typed.
            apiController.sendBusinessPaymentProfileActivationEmail(UserSendBusinessPaymentProfileActivationEmailParams(email, bizCompanyId, employeeName))
                    .observeOnMain()
                    .asDeferredSingle()
                    .untilInactiveSingle(this@BusinessPaymentProfileCreatorInteractor)
                    .subscribe(apiOnError) { result: UserSendBusinessPaymentProfileActivationEmailResult ->
                        listener.onResult(email, bizCompanyId, employeeName, result.activationStatusToken)
                    }
        }

        /**
         * Cancelling the name form navigates back.
         */
        override fun onCancel() {
            router.navigateBack()
        }
    }
}
