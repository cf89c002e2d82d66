/*
 * Shows the masked name and email of an inactive account and lets the user reactivate it.
 * onFinishInflate registers the view with ListenerRegistry. detach() then fills the text fields
 * from presenter.initParams, sends button clicks to the activation listener, and shows a long
 * toast each time the presenter's activated subject emits. Both subscriptions end when the view
 * detaches. presenter and interactableDelegate must be assigned before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.logged_out.inactive_user

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.rider.api.ToastView
import app.di.session.AnalyticsEvent
import app.inactiveuser.ActivationListener
import app.inactiveuser.InactiveUserPresenter
import app.util.bindView
import app.util.observeOnMain
import app.util.trackedClicks
import app.util.untilDetach
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class InactiveUserView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs), Detachable {

    lateinit var interactableDelegate: () -> ActivationListener
    lateinit var presenter: InactiveUserPresenter

    /**
     * Evaluated on every access, so each click reaches whatever listener the delegate returns at
     * that moment.
     */
    val interactable: ActivationListener? get() = interactableDelegate()

    private val name: TextView by bindView(R.id.name)
    private val email: TextView by bindView(R.id.email)
    private val enableButton: TadaButton by bindView(R.id.enable_btn)

    override fun detach() {
        enableButton.trackedClicks(
            AnalyticsEvent.INACTIVE_USER_ACTIVATE
        )
            .untilDetach(this)
            .subscribeBy {
                interactable?.activateUser()
            }

        name.text = presenter.initParams.maskedName
        email.text = presenter.initParams.maskedEmail

        // hide() exposes the subject only as an observable, and observeOnMain moves delivery to
        // the main thread, where the toast is created and shown.
        presenter.presenting.activatedSubject
            .hide()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy {
                val message = context.getString(R.string.inactive_user_activate_success_message)
                ToastView.ToastFactory
                    .makeToast(context, message, ToastView.ToastDuration.LONG)
                    .show()
            }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }
}
