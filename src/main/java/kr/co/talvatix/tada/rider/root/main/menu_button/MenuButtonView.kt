/*
 * Shows the menu button with a badge and passes its taps on. After inflation, the view announces
 * itself to ListenerRegistry. detach() then binds the badge to the presenter's notice and coupon
 * streams and sends taps to the listener that interactableDelegate returns at that moment.
 * presenter and interactableDelegate are lateinit, so both must be set before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu_button

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import app.menu.button.MenuButtonListener as MenuButtonInteractable
import app.menu.button.MenuButtonPresenter
import app.util.clicksWithEvent
import app.util.observeOnMain
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.kotlin.Observables
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class MenuButtonView(
  context: Context,
  set: AttributeSet?,
) : TadaFrameLayout(context, set), Detachable {

  private val badgeView by viewPropertyFromFactory<ImageView>(R.id.menu_badge)

  lateinit var presenter: MenuButtonPresenter

  /**
   * The delegate is called on every read, so a tap reaches whichever listener is current; if it
   * returns null, the tap is dropped.
   */
  lateinit var interactableDelegate: () -> MenuButtonInteractable?
  val interactable: MenuButtonInteractable?
    get() = interactableDelegate()

  override fun detach() {
    // Repeated values are filtered, so the badge only updates on a real change. For example,
    // notice true and coupon false keeps the badge visible, and both false makes it invisible but
    // still laid out.
    val noticeBadgeState = presenter.presenting.noticeBadgeStream.distinctUntilChanged()
    val couponBadgeState = presenter.presenting.couponBadgeStream.distinctUntilChanged()
    // The badge is shown while either the notice or the coupon badge is active
    Observables
      .combineLatest(noticeBadgeState, couponBadgeState)
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy(onNext = { (noticeState, couponState) ->
        badgeView.setVisibleOrInvisible(noticeState || couponState)
      })

    // Each tap is logged as OPEN_MENU before it reaches the listener.
    clicksWithEvent(AnalyticsEvent.OPEN_MENU)
      .untilDetachObservable(this)
      .subscribeBy(onNext = {
        interactable?.onMenuTapped()
      })
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Skipped in the layout editor preview, so no listener sees a preview instance.
    if (isInEditMode) return
    ListenerRegistry.notifyListeners(this)
  }
}
