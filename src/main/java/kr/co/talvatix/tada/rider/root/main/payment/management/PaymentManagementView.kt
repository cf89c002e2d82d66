/*
 * Lays out the payment management screen: list containers, a toolbar and a card edit button. Once
 * inflated, the view announces itself to ListenerRegistry and pads its top for the status bar.
 * detach() then ties the edit button's visibility to the presenter, and routes up-navigation and
 * edit taps to the ActionableItem that interactableDelegate returns. presenter and
 * interactableDelegate are lateinit and must be set before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.payment.management

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import f.a.a.a.a.a.a.a.payment.management.di.ActionableItem
import f.a.a.a.a.a.a.a.payment.management.di.ManagementModel
import app.util.addPaddingForStatusBar
import app.util.clicksWithEvent
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.widget.TadaToolbar

class PaymentManagementView(
  context: Context,
  set: AttributeSet?
) : TadaConstraintLayout(context, set), Detachable {

  /**
   * Public because PaymentManagementRouter builds the method list into this container and attaches
   * it there.
   */
  val methodListContainer by viewPropertyFromFactory<ViewGroup>(R.id.payment_method_list_container)
  val profileListContainer by viewPropertyFromFactory<ViewGroup>(R.id.payment_profile_list_container)
  private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)
  private val cardEditButton by viewPropertyFromFactory<TadaTextView>(R.id.card_edit)

  lateinit var presenter: ManagementModel

  lateinit var interactableDelegate: () -> ActionableItem?
  val interactable: ActionableItem?
    get() = interactableDelegate()

  override fun detach() {
    // When the stream emits false, the edit button is hidden and takes no space.
    presenter
      .presenting
      .isEditCardButtonVisible
      .observeOnMainEagerFirst()
      .untilDetachObservable(this)
      .subscribeBy(onNext = { isCardEditVisible ->
        cardEditButton.setVisibleOrGone(isCardEditVisible)
      })

    // This is a plain listener, not bounded by untilDetachObservable. If the toolbar has no up
    // button, nothing is wired.
    toolbar.navigateUpButton?.setOnClickListener { interactable?.dismiss() }

    // Taps are logged under the card edit event. The deleter is asked for only when an
    // interactable exists at tap time.
    cardEditButton.clicksWithEvent(AnalyticsEvent.PAYMENT_PROFILE_MANAGEMENT_CARD_EDIT)
      .untilDetachObservable(this)
      .subscribeBy(onNext = {
        interactable?.showDeleter()
      })
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor preview, both the registry notice and the status bar padding are
    // skipped.
    if (isInEditMode) return
    ListenerRegistry.notifyListeners(this)
    addPaddingForStatusBar()
  }
}
