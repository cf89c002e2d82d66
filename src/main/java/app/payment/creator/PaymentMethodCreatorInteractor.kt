/*
 * Drives the screen for adding a payment method. The view reports user actions here, and results
 * are pushed into a PresentationState of BehaviorSubjects that the presenter shares. A Korean card
 * is sent straight to the rider API from form data, which a card.io scan can supply. A global card
 * instead opens a web browser, and an inner handler turns its payment return into a lookup of the
 * created method. Outcomes reach the parent only through Listener, as onPaymentMethodCreated or
 * onSkipped, and the view-set dirty flag decides whether leaving asks for confirmation.
 */
package app.payment.creator

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.alert.AlertDialogFactory
import app.cardform.CardFormView
import app.core.ActivityResultHelper
import app.rib.actionable.ActionableValueHolder
import app.rib.interactor.RibInteractor
import app.rib.retry.RetryWithDelay
import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rider.api.WebLinkFactory
import app.rx.actions.subscribeWithHandler
import app.util.cancelButtonDefault
import app.util.observeOnMainSingleUi
import app.util.okButton
import app.util.subscribeOnIoSingle
import app.util.untilInactiveSingle
import app.webbrowser.di.WebBrowserPresenter
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserGetPaymentMethodWithIssueTokenRequestIdParams
import kr.co.talvatix.tada.model.server.support.ReturnEximbayResponseParams
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter

class PaymentMethodCreatorInteractor :
  RibInteractor<PresenterHolder, PaymentMethodCreatorRouter>(),
  StepProvider,
  PaymentMethodCreatorActions {

  /**
   * Set by the view through setDirty when the form holds input; both back paths read it to decide
   * whether the discard alert is needed.
   */
  @JvmField
  var dirty = false

  /**
   * Created on first access; the builder reads it before injection so the presenter and this
   * interactor share one instance.
   */
  val state by lazy { PresentationState() }

  override val valueStream: Observable<ActiveState>
    get() = valueStream()

  @Inject
  lateinit var context: Context
  @Inject
  lateinit var activityStarter: ActivityResultHelper
  @Inject
  lateinit var listener: Listener
  @Inject
  lateinit var alertManager: AlertDialogFactory
  @Inject
  lateinit var apiController: RiderRepository
  @Inject
  internal lateinit var analytics: WebLinkFactory

  /** The web link factory (injected as analytics), by the name the global card action reads it. */
  val urls: WebLinkFactory get() = analytics
  @Inject
  lateinit var apiOnError: ApiErrorHandler

  // Preselects the Korean card type and hands this interactor on as the next step's actionable item.
  override fun selectKoreanCard(): ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider> {
    state.selectedPaymentMethodType.onNext(Optional(PaymentMethodType.KOREAN_CARD))
    // The map runs on subscription and pairs the Sentinel key with this interactor as the next
    // StepProvider.
    val stepDataSingle = Single.just(Unit)
        .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, StepProvider>(ActionableValueHolder.Sentinel, this) }
    return ActionableValueHolder.from(stepDataSingle)
  }

  /**
   * Explicit back action: it always resolves here, leaving at once via onSkipped when nothing is
   * dirty.
   */
  override fun handleBack() {
    if (dirty) showDiscardAlert()
    else listener.onSkipped()
  }

  /**
   * Only OK reports onSkipped; cancel makes no listener call and leaves the screen as it is.
   */
  override fun showSkipAlert() {
    alertManager.buildDialog {
      messageResId = R.string.payment_method_creator_skip_alert_message
      okButton { listener.onSkipped() }
      cancelButtonDefault()
    }.show()
  }

  /**
   * System back: the base interactor may consume the press first; a dirty form is then held by the
   * discard alert, and false lets the parent handle the press.
   */
  override fun handleBackPress(): Boolean {
    if (super.handleBackPress()) return true

    if (dirty) {
      showDiscardAlert()
      return true
    }
    return false
  }

  /**
   * Launches the card.io scanner with an expiry required and manual entry suppressed, and
   * publishes its outcome on cardInfo once the activity returns.
   */
  override fun scanCard() {
    Intent(context, CardIOActivity::class.java).apply {
      putExtra("io.card.payment.requireExpiry", true)
      putExtra("io.card.payment.suppressManual", true)
      putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.white))
      putExtra("io.card.payment.scanInstructions", "")
      putExtra("io.card.payment.intentSenderIsPayPal", false)
      putExtra("io.card.payment.scanOverlayLayoutId", R.layout.card_scanner_overlay)
      putExtra("io.card.payment.useCardIOLogo", true)
      putExtra("io.card.payment.keepApplicationTheme", true)
      putExtra(context.getString(R.string.restoring_deep_link), "tada-rider://payment/new/koreanCard")
    }
        .let { activityStarter.requestActivityResult(it, null, 0) }
        .untilInactiveSingle(this)
        .subscribeWithHandler { result ->
          // No scan result clears the card info; a present result is forwarded even if the card is missing.
          val data = result.data
          if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            val card: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")
            // The card.io number, month and year are passed on unchanged; nothing is validated
            // here.
            state.cardInfo.onNext(Optional(CardInfo(card?.cardNumber, card?.expiryMonth, card?.expiryYear)))
          } else {
            state.cardInfo.onNext(Optional(null))
          }
        }
  }

  override fun setDirty(dirty: Boolean) {
    this.dirty = dirty
  }

  /**
   * Branches on the type held by the selected-type subject; with none selected the value is null
   * and the call does nothing.
   */
  override fun submit(formData: CardFormView.FormData?) {
    when (state.selectedPaymentMethodType.value?.value) {
      PaymentMethodType.KOREAN_CARD -> {
        // Without form data a Korean card submission is dropped without feedback.
        if (formData == null) return
        val cardNumber = formData.cardNumber
        val expiryMonth = formData.expiryMonth
        val expiryYear = formData.expiryYear
        val password = formData.password
        val birthDate = formData.certificationNumber
        // Both corporate card types are sent as CORPORATION.
        val creditCardOwnerType = when(formData.cardType) {
          CardFormView.CardType.Personal -> PaymentMethodDTO.CardOwnerType.PERSONAL
          CardFormView.CardType.CorpIndividual,
          CardFormView.CardType.CorpShared -> PaymentMethodDTO.CardOwnerType.CORPORATION
        }
        // Creates the card on the server off the main thread and delivers the result on the main
        // thread. The call is dropped if the interactor becomes inactive, and errors go to
        // apiOnError. CardExpiry takes the year before the month.
        apiController.api
          .createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(
            cardNumber = cardNumber,
            cardExpiry = PaymentMethodDTO.CardExpiry(expiryYear, expiryMonth),
            partialPassword = password,
            cardType = creditCardOwnerType,
            certificationNumber = birthDate
          ))
          .map { Optional(it.paymentMethod) }
          .subscribeOnIoSingle()
          .observeOnMainSingleUi()
          .bindLoading(true)
          .untilInactiveSingle(this)
          .subscribeWithHandler(apiOnError) {
            // A response without a payment method makes no listener call, so the user stays on
            // this screen.
            it.value?.let { paymentMethod -> listener.onPaymentMethodCreated(paymentMethod) }
          }
      }
      // Global cards are added in a web browser; the user must confirm first, and cancel leaves
      // the screen unchanged.
      PaymentMethodType.GLOBAL_CARD -> {
        alertManager.buildDialog {
          messageResId = R.string.payment_method_creator_global_card_alert_message
          cancelButtonDefault()
          setOkButton(R.string.payment_method_creator_global_card_alert_continue) {
            // The handler is an inner class so its callback can reach this interactor's router,
            // alert factory, API and listener.
            router.attachWebBrowser(EximbayResultHandler())
          }
        }.show()
      }
      null -> {}
    }
  }

  /**
   * Passing null clears the selection, which makes a later submit a no-op.
   */
  override fun selectPaymentMethodType(paymentMethodType: PaymentMethodType?) {
    state.selectedPaymentMethodType.onNext(Optional(paymentMethodType))
  }

  /**
   * Shared by both back paths; OK discards the input by reporting onSkipped.
   */
  private fun showDiscardAlert() {
    alertManager.buildDialog {
      messageResId = R.string.card_editor_discard_changes_message
      cancelButtonDefault()
      okButton { listener.onSkipped() }
    }.show()
  }

  interface Listener {
    fun onSkipped()
    fun onPaymentMethodCreated(paymentMethod: PaymentMethodDTO)
  }

  enum class PaymentMethodType {
    KOREAN_CARD,
    GLOBAL_CARD,
  }

  /**
   * The selected type starts as an empty Optional, so its value is never null. cardInfo holds no
   * value until the first scan returns.
   */
  class PresentationState {
    val selectedPaymentMethodType = BehaviorSubject.createDefault(Optional<PaymentMethodType>(null))
    val cardInfo = BehaviorSubject.create<Optional<CardInfo>>()
  }

  data class CardInfo(
    val number: String?,
    val month: Int?,
    val year: Int?
  )

  /**
   * Receives the payment return from the web browser attached by submit.
   */
  inner class EximbayResultHandler : WebBrowserPresenter.EximbayListener {
    override fun onReturn(params: ReturnEximbayResponseParams) {
      val router = this@PaymentMethodCreatorInteractor.router

      // Close the web browser that delivered the result.
      val webBrowserRouter = router.webBrowserAttachInfo.router
      // If no browser router is recorded, only the result itself is processed.
      if (webBrowserRouter != null) {
        router.detachWebBrowser(webBrowserRouter)
      }

      // Failure dialog shared by an unsuccessful return and a failed lookup; its OK button only
      // closes it.
      val showFailure = {
        alertManager.buildDialog {
          messageResId = R.string.payment_method_creator_alert_message_failure
          okButton { }
        }.show()
      }

      when {
        params.isSuccess -> {
          // With an id, the created method is fetched and shown as a success. Without one, a
          // success message is shown but the screen is left through onSkipped.
          val issueTokenRequestId = params.issueTokenRequestId?.value
          if (issueTokenRequestId != null) {
            // A response without a payment method throws inside map. Because retryWhen sits after
            // map, that case is retried through RetryWithDelay like a request error and then ends
            // in the failure dialog.
            apiController.api
              .getPaymentMethodWithIssueTokenRequestId(UserGetPaymentMethodWithIssueTokenRequestIdParams(
                issueTokenRequestId))
              .map { it.paymentMethod!! }
              .subscribeOnIoSingle().retryWhen(RetryWithDelay(1L, TimeUnit.SECONDS, 1))
              .observeOnMainSingleUi()
              .untilInactiveSingle(this@PaymentMethodCreatorInteractor)
              .subscribeWithHandler({ showFailure() }) { paymentMethod ->
                alertManager.buildDialog {
                  messageResId = R.string.payment_method_creator_alert_message_success
                  // The parent learns of the new method only after the user dismisses the success
                  // dialog.
                  okButton { listener.onPaymentMethodCreated(paymentMethod) }
                }.show()
              }
          } else {
            alertManager.buildDialog {
              messageResId = R.string.payment_method_creator_alert_message_success
              // With no id there is nothing to look up, so the screen is left as skipped despite
              // the success message.
              okButton { listener.onSkipped() }
            }.show()
          }
        }
        else -> showFailure()
      }
    }
  }
}
