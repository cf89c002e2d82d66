/*
 * Shows the billing list in a RecyclerView, with a text shown when the list is empty, both fed by
 * the presenter's billingsResult single. presenter and interactableDelegate are lateinit, so they
 * must be set before detach runs or the back button is clicked. Once inflation finishes, the view
 * registers itself with ListenerRegistry. detach then adds status bar padding, wires back
 * navigation and makes two subscriptions to billingsResult, each bound to this view through
 * untilDetachSingle.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billinghistory.di.BillingHistoryAdapter
import app.billinghistory.di.BillingHistoryListener
import app.billinghistory.di.BillingHistoryPresenting
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.observeOnMainSingleUi
import app.util.setVisibleOrGone
import app.util.untilDetachSingle
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.widget.TadaToolbar

class BillingHistoryView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

  lateinit var presenter: BillingHistoryPresenting

  /**
   * The view creates this one adapter, and each result replaces the adapter's items.
   */
  private val billingAdapter = BillingHistoryAdapter()

  private val listView by viewPropertyFromFactory<RecyclerView>(R.id.billing_list)
  private val toolbar by viewPropertyFromFactory<TadaToolbar>(R.id.toolbar)
  private val emptyText by viewPropertyFromFactory<TadaTextView>(R.id.empty_text)

  override fun detach() {
    // The layout editor preview has no presenter, so setup stops here.
    if (isInEditMode) {
      return
    }

    addPaddingForStatusBar()

    toolbar.navigateUpButton?.setOnClickListener {
      interactable?.navigateBack()
    }

    listView.layoutManager = LinearLayoutManager(context)
    listView.adapter = billingAdapter

    // The whole item list is swapped and the entire list redrawn; there are no per-item updates.
    presenter.presenting.billingsResult.map { it.billings }
      .observeOnMainSingleUi()
      .untilDetachSingle(this)
      .subscribeBy(onSuccess = { subscriptions ->
        billingAdapter.billingItems = subscriptions
        billingAdapter.notifyDataSetChanged()
      })

    // When billings is empty (zero items), emptyText is shown; otherwise it is gone.
    presenter.presenting.billingsResult.map { it.billings.isEmpty() }
      .observeOnMainSingleUi()
      .untilDetachSingle(this)
      .subscribeBy(onSuccess = { isEmpty ->
        emptyText.setVisibleOrGone(isEmpty)
      })
  }

  /**
   * Each read calls interactableDelegate, so the value can be null, and then a back click does
   * nothing.
   */
  val interactable: BillingHistoryListener?
    get() = interactableDelegate()

  lateinit var interactableDelegate: () -> BillingHistoryListener?

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) {
      return
    }

    ListenerRegistry.notifyListeners(this)

  }
}
