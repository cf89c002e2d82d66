/*
 * Shows one payment profile and turns taps into listener calls. Each profile from
 * presenter.observeProfile() sets the toolbar title, shows or hides the header, the delete section
 * and the error views, and fills in the name, email and card text. Card-row taps reach
 * showPaymentOptionSelector only for profiles whose payment method is not fixed. Delete taps send
 * the latest profile's id to deletePaymentProfile. Every subscription ends through
 * untilDetachObservable(this), and interactableDelegate and presenter must be set before detach()
 * subscribes.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.profile.detail.PaymentProfileDetailListener
import app.payment.profile.detail.ProfileObservableProvider
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.getCardSummaryText
import app.util.getPaymentProfileCardText
import app.util.getPaymentProfileName
import app.util.observeOnMain2
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.view.component.SettingsDescriptionRow
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.widget.TadaToolbar
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * View of the payment profile detail screen.
 */
class PaymentProfileDetailView(context: Context, attrs: AttributeSet?) :
    TadaLinearLayout(context, attrs), Detachable {
  private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)

  private val header by viewPropertyFromFactory<View>(R.id.header)

  private val deleteView by viewPropertyFromFactory<View>(R.id.delete_container)

  private val deleteRow by viewPropertyFromFactory<View>(R.id.delete_row)

  private val profileNameTextView by viewPropertyFromFactory<TadaTextView>(R.id.profile_name)

  private val profileErrorTextView by viewPropertyFromFactory<TadaTextView>(R.id.profile_error)

  private val emailRow by viewPropertyFromFactory<SettingsDescriptionRow>(R.id.row_email)

  private val cardRow by viewPropertyFromFactory<View>(R.id.row_card)

  private val cardNameTextView by viewPropertyFromFactory<TadaTextView>(R.id.card_name)

  private val cardErrorTextView by viewPropertyFromFactory<TadaTextView>(R.id.card_error_msg)

  private val cardErrorIconView by viewPropertyFromFactory<TadaImageView>(R.id.card_error_icon)

  /**
   * Each read of interactable calls this delegate again, so the current listener, possibly null,
   * is used at tap time. Reading interactable before this delegate is assigned throws.
   */
  lateinit var interactableDelegate: () -> PaymentProfileDetailListener?
  val interactable: PaymentProfileDetailListener?
    get() = interactableDelegate()
  /**
   * Reading this before it is assigned throws, so it must be set before detach() runs.
   */
  lateinit var presenter: ProfileObservableProvider

  // Binds the profile to the views and forwards user actions to the interactable.
  override fun detach() {
    // If the toolbar has no navigate-up button, no close listener is set.
    toolbar.navigateUpButton?.setOnClickListener { interactable?.close() }

    presenter
        .observeProfile()
        .observeOnMainEagerFirst()
        .untilDetachObservable(this)
        .subscribeBy {
          toolbar.titleView?.text = it.type?.getPaymentProfileName(context)
          // The header is hidden only for PERSONAL, so a null type still shows it; the delete
          // section appears only for BUSINESS.
          header.setVisibleOrGone(it.type != PaymentProfileDTO.AccountType.PERSONAL)
          deleteView.setVisibleOrGone(it.type == PaymentProfileDTO.AccountType.BUSINESS)
          profileNameTextView.text = it.name
          profileErrorTextView.setVisibleOrGone(
            it.status == PaymentProfileDTO.ProfileStatus.DEACTIVATED)
          emailRow.setDescriptionText(it.email)
          // If there is no payment method, or it yields no summary, the card name falls back to
          // the empty-card string.
          cardNameTextView.text = it.paymentMethod?.getCardSummaryText(context)
              ?: context.getString(R.string.payment_profile_detail_card_empty)
          // The card error text is computed only when a payment method exists, and a null result
          // hides both the error text and its icon.
          val paymentProfileCardText =
            if (it.paymentMethod != null) it.getPaymentProfileCardText(context) else null
          cardErrorTextView.text = paymentProfileCardText
          cardErrorTextView.setVisibleOrGone(paymentProfileCardText != null)
          cardErrorIconView.setVisibleOrGone(paymentProfileCardText != null)
        }

    presenter
        .observeProfile()
        .observeOnMain2()
        .flatMap{
          // For each profile emission, card-row clicks are subscribed only when the payment method
          // is not fixed; a fixed profile adds no clicks.
          if (!it.isPaymentMethodFixed) {
            cardRow.clicks2(AnalyticsEvent.PAYMENT_PROFILE_DETAIL_CARD_EDIT)
          } else {
            Observable.empty()
          }
        }
        .untilDetachObservable(this)
        .subscribeBy {
          interactable?.showPaymentOptionSelector()
        }

    deleteRow
        .clicks2(AnalyticsEvent.PAYMENT_PROFILE_ITEM_DELETE)
        .withLatestFrom(presenter.observeProfile())
        .untilDetachObservable(this)
        .subscribeBy { (_, profile) -> interactable?.deletePaymentProfile(profile.id) }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Skips listener registration and status-bar padding in the layout editor preview.
    if (isInEditMode) {
      return
    }
    ListenerRegistry.notifyListeners(this)
    addPaddingForStatusBar()
  }
}
