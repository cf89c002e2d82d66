/*
 * Hosts the favorite-place deleter screen: a toolbar and a container where a child list view can
 * be placed. After inflation it registers itself with ListenerRegistry and pads its top for the
 * status bar. In detach(), clicks on the toolbar's up button are routed to the interactable's
 * dismiss().
 */
package kr.co.talvatix.tada.rider.root.main.favorite_place.deleter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.favorite.deleter.DeleterDismisser
import app.favorite.deleter.DeleterPresenter
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class FavoritePlaceDeleterView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

  lateinit var presenter: DeleterPresenter
  /**
   * The delegate is called on every read of interactable, so the result can be null and follows
   * whatever the delegate returns at that moment; it must be set before interactable is read.
   */
  lateinit var interactableDelegate: () -> DeleterDismisser?
  val interactable: DeleterDismisser? get() = interactableDelegate()

  val listContainer: ViewGroup by viewPropertyFromFactory(R.id.list_container)
  private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor preview, registry and padding work are skipped.
    if (isInEditMode) return

    ListenerRegistry.notifyListeners(this)
    addPaddingForStatusBar()
  }

  override fun detach() {
    // Each up-button click is logged with the back analytics event and then calls dismiss() when
    // an interactable exists; if the toolbar has no up button, nothing is subscribed.
    toolbar.navigateUpButton?.clicks(AnalyticsEvent.FAVORITE_PLACE_DELETER_BACK)
        ?.untilDetachObservable(this)
        ?.subscribeBy(onNext = { interactable?.dismiss() })
  }
}
