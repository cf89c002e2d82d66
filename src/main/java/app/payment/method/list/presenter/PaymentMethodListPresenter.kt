/*
 * Drives the payment-method list screen as a RIB interactor, keeping the list and the selected id
 * in two BehaviorSubjects held by PresentingState. On activation it connects the stored payment
 * methods to that state and seeds the selection from init params. It then reports the matching
 * method to its listener on each list or selection change. Deleting asks for confirmation and then
 * calls the server. Adding attaches a creator child through the router; on creation the child is
 * detached and the list is fetched again. Subscriptions are tied to the interactor's active state.
 */
package app.payment.method.list.presenter

import app.alert.AlertDialog
import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import app.payment.creator.PaymentMethodCreatorInteractor
import app.rib.actionable.ActionableValueHolder
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PaymentMethodRemover
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.actions.subscribeWithError
import app.util.cancelButton
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserDeletePaymentMethodParams
import app.payment.creator.StepProvider
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter

class PaymentMethodListPresenter :
  RibInteractor<PresentingHolder, PaymentMethodListRouter>(),
  app.payment.method.list.presenter.PaymentMethodListListener,
  PaymentMethodListDependency {

  @field:Inject
  lateinit var initParams: PaymentMethodListBuilder.InitParams

  @field:Inject
  lateinit var prefs: PreferencesStore

  @field:Inject
  lateinit var apiController: RiderRepository

  @field:Inject
  lateinit var alertManager: AlertDialogFactory

  @field:Inject
  lateinit var apiOnError: ApiErrorHandler

  @field:Inject
  lateinit var listener: PaymentMethodListListener

  /**
   * Lazily created and then reused, so every reader sees the same pair of subjects.
   */
  val presenting: PresentingState by lazy { PresentingState() }

  override val valueStream: Observable<ActiveState>
    get() = valueStream()

  override fun onMethodSelected(value: PaymentMethodDTO) {
    // Optional lets the subject hold a missing id, since RxJava subjects reject null values.
    presenting.selectedPaymentMethodId.onNext(Optional(value?.id))
  }

  override fun onAddMethod() {
    router.attachPaymentMethodCreator()
  }

  override fun onDeleteMethod(paymentMethod: PaymentMethodDTO) {
    // Ask for confirmation, then delete on the server; failures are reported and swallowed.
    alertManager.buildDialog {
      titleResId = R.string.payment_method_delete_alert_title
      messageResId = R.string.payment_method_delete_alert_message
      setOkButton(R.string.common_delete, true)
      cancelButton()
    }.observeResult()
      .filter { it == AlertDialog.AlertAction.POSITIVE }
      .flatMapCompletable {
        // Reached only for a POSITIVE dialog result, so cancelling sends no request.
        val paymentMethodId = paymentMethod.id
        // The request runs on the IO scheduler wrapped by bindLoading; on success
        // PaymentMethodRemover receives the repository and the deleted id.
        apiController.api
          .deletePaymentMethod(UserDeletePaymentMethodParams(paymentMethodId))
          .doOnSuccess(PaymentMethodRemover(apiController, paymentMethodId))
          .ignoreElement()
          .subscribeOnIo()
          .bindLoading()
          .doOnError(apiOnError)
          .onErrorComplete()
      }
      .untilInactiveCompletable(this)
      .subscribe()
  }

  override fun didBecomeActive(childRibState: com.uber.rib.core.Bundle?) {
    super.onDidBecomeActive(childRibState)
    // Runs on every activation, passing the stored payment-method stream to sync with
    // presenting.paymentMethods.
    prefs.paymentMethods.observe().sync(presenting.paymentMethods)

    // Seeded before combineLatest subscribes, so the BehaviorSubject replays it and a report can
    // follow the first stored list. For example, with the list [A id "1", B id "2"] and selection
    // "2", B is reported; with selection "3" or an empty Optional, null is reported.
    presenting.selectedPaymentMethodId.onNext(Optional(initParams.preselectedMethodId))
    // Report the currently selected payment method whenever the list or the selection changes.
    Observables.combineLatest(prefs.paymentMethods.observe(), presenting.selectedPaymentMethodId.hide())
      .observeOnMain()
      .untilInactiveObservable(this)
      .subscribeBy(onNext = {
        val selectedId = it.second.value
        val items = it.first
        val selected = items.firstOrNull { it.id == selectedId }
        listener.onPaymentMethodSelected(selected)
      })
  }

  /**
   * Both outcomes detach the creator, but only if the router still records one, so a missing
   * router makes detaching a no-op.
   */
  inner class PaymentMethodCreatorListenerImpl : PaymentMethodCreatorInteractor.Listener {
    override fun onPaymentMethodCreated(paymentMethodDTO: PaymentMethodDTO) {
      router.paymentMethodCreatorAttachInfo.router?.let {
        router.detachPaymentMethodCreator(it)
      }
      // The fetched list is not used here; errors go to apiOnError, and the call stops when the
      // presenter becomes inactive.
      apiController.listPaymentMethods()
        .observeOnMain()
        .untilInactiveSingle(this@PaymentMethodListPresenter)
        .subscribeWithError(apiOnError)
    }

    override fun onSkipped() {
      router.paymentMethodCreatorAttachInfo.router?.let {
        router.detachPaymentMethodCreator(it)
      }
    }
  }

  /**
   * The creator is attached only when the Single is subscribed, and again on each subscription. A
   * non-StepProvider interactor makes the cast throw inside map, which surfaces as the Single's
   * error.
   */
  override fun getPresenter(): ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider> =
    ActionableValueHolder.from(
      Single.just(Unit).map {
        ActionableValueHolder.Data(
          ActionableValueHolder.Sentinel,
          router
            .attachPaymentMethodCreator()
            .interactor as StepProvider
        )
      }
    )

  enum class ItemVisibilityState {
    SHOW,
    DIM,
    REMOVE
  }

  enum class SelectionMode {
    DELETE,
    SELECT,
    NORMAL
  }

  /**
   * Receives the method whose id matches the selection, or null when none matches.
   */
  interface PaymentMethodListListener {
    fun onPaymentMethodSelected(method: PaymentMethodDTO?)
  }

  /**
   * Both subjects start empty and replay their latest value to each new subscriber.
   */
  class PresentingState {
    val paymentMethods = BehaviorSubject.create<List<PaymentMethodDTO>>()
    val selectedPaymentMethodId = BehaviorSubject.create<Optional<String>>()
  }
}
