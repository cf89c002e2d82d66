/*
 * Hosts the three verification screens and shows at most one of them, driven by the presenter's
 * state stream. In detach it observes stateSubject on the main thread and routes each child's
 * button clicks, tagged with an analytics event, to the PresenterActions returned by interactable.
 * The subscriptions are bound with untilDetach. presenter and interactableDelegate must both be
 * set before detach runs.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.payment.verify.business.PresenterActions
import app.payment.verify.business.VerificationViewModel
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.observeOnMain
import app.util.setGone
import app.util.setVisible
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class BusinessPaymentProfileVerificationView(
        context: Context,
        attrs: AttributeSet?
) : TadaFrameLayout(context, attrs), Detachable {
    /**
     * This is lateinit, so reading it before it is assigned throws. detach reads
     * presenter.presenting.stateSubject.
     */
    lateinit var presenter: VerificationViewModel
    /**
     * Invoked on every read of interactable, so each read may return a different PresenterActions,
     * or null.
     */
    lateinit var interactableDelegate: () -> PresenterActions?

    val interactable: PresenterActions?
        get() = interactableDelegate()

    private val emailSentView: BusinessPaymentProfileEmailSentView by viewPropertyFromFactory(R.id.email_sent_view)
    private val reverificationView: BusinessPaymentProfileReverificationView by viewPropertyFromFactory(R.id.reverification_view)
    private val verifiedView: BusinessPaymentProfileVerifiedView by viewPropertyFromFactory(R.id.verified_view)

    override fun detach() {
        presenter.presenting.stateSubject
                .observeOnMain()
                .untilDetach(this)
                .subscribeBy(onNext = { model ->
                    // Hide every child before showing the one for the current state.
                    emailSentView.setGone()
                    reverificationView.setGone()
                    verifiedView.setGone()

                    when (model.state) {
                        // EMAIL_SENT passes isReverify along, which lets the email-sent screen
                        // choose between its exit button and its toolbar.
                        BusinessPaymentProfileVerificationPresenter.State.EMAIL_SENT -> {
                            emailSentView.setVisible()
                            emailSentView.setViewModel(
                                    BusinessPaymentProfileEmailSentView.ViewModel(model.email, model.isReverify))
                        }

                        BusinessPaymentProfileVerificationPresenter.State.REVERIFY -> {
                            reverificationView.setVisible()
                            reverificationView.setViewModel(
                                    BusinessPaymentProfileReverificationView.ViewModel(model.email))
                        }

                        BusinessPaymentProfileVerificationPresenter.State.VERIFIED -> {
                            verifiedView.setVisible()
                        }

                        // A null state leaves all three children hidden.
                        null -> {}
                    }
                })

        // Each handler calls interactable with ?., so a click does nothing while it is null. The
        // exit button and the toolbar's up button both call onContinue.
        emailSentView.exitButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_BACK).untilDetach(this).subscribeBy(onNext = { interactable?.onContinue() })
        // This uses a plain click listener with no analytics event. If navigateUpButton is null,
        // no listener is set.
        emailSentView.toolbar.navigateUpButton?.setOnClickListener { interactable?.onContinue() }
        emailSentView.resendButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_RESEND).untilDetach(this).subscribeBy(onNext = { interactable?.resendEmail() })

        // Exit calls close. The action button calls resendEmail, the same call the email-sent
        // resend button makes.
        reverificationView.exitButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_EMAIL_REVERIFY_CLOSE).untilDetach(this).subscribeBy(onNext = { interactable?.close() })
        reverificationView.actionButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_EMAIL_REVERIFY_SEND).untilDetach(this).subscribeBy(onNext = { interactable?.resendEmail() })

        verifiedView.actionButton.clicks2(AnalyticsEvent.BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_VERIFIED_OK).untilDetach(this).subscribeBy(onNext = { interactable?.onVerified() })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor the method stops here and skips the registry and the status-bar
        // padding.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
        addPaddingForStatusBar()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Calls checkVerification each time the window becomes VISIBLE, before passing the change
        // to super. Other visibility values are only passed on.
        if (visibility == View.VISIBLE) {
            interactable?.checkVerification()
        }

        super.onWindowVisibilityChanged(visibility)
    }
}
