/*
 * Shows a full-screen overlay with a dimmed backdrop and a bottom panel listing items through a
 * SelectorAdapter, whose relay holds the currently highlighted item. Before its first draw it
 * fades in and slides up. A confirm click reads the relay's latest item. dismiss runs the reverse
 * animation through HideAnimationCompletable and only then removes the view from parentContainer.
 * select adds the view to the activity's content view and turns a confirmation or a detach into a
 * Maybe.
 */
package app.menu.vehiclecreator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.transition.TransitionInterpolators
import app.util.clicksWithoutLog
import app.util.untilDetachCompletable
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaFrameLayout
import io.reactivex.rxjava3.kotlin.withLatestFrom
import com.jakewharton.rxbinding4.view.detaches

internal class BottomSelectorView(
  context: Context,
  items: List<BottomSelectorView.SelectableItem>,
  title: String,
  private val buttonText: String,
  selectedItem: BottomSelectorView.SelectableItem?
) : TadaFrameLayout(context) {

  private val dimView: View by viewPropertyFromFactory(R.id.dim_view)

  private val bottomContainer: View by viewPropertyFromFactory(R.id.bottom_container)

  private val recyclerView: RecyclerView by viewPropertyFromFactory(R.id.recycler_view)

  private val confirmButton: TadaButton by viewPropertyFromFactory(R.id.btn_confirm)

  private val adapter = SelectorAdapter(items, title, selectedItem)

  /**
   * The view is removed from this container once the hide animation finishes; when it is null,
   * dismiss only animates.
   */
  var parentContainer : ViewGroup? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.vehicle_creator_bottom_selector, this, true)

    ListenerRegistry.notifyListeners(this)

    recyclerView.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = this@BottomSelectorView.adapter
    }

    // Animate in right before the view is first drawn.
    doOnPreDraw { showAnimated() }
  }

  /**
   * Emits the selected item once the confirm button is clicked.
   */
  val selectedItem: Single<SelectableItem>
    get() =
      confirmButton.clicksWithoutLog().withLatestFrom(
        adapter.selectedItemRelay.hide()
      ).map(SelectedItemMapper).firstOrError()

  /**
   * Keeps the relay's item from each click/item pair. Because withLatestFrom drops clicks until
   * the relay has a value, with no initial item and no tapped row a confirm click emits nothing.
   */
  private object SelectedItemMapper : Function<Pair<Unit, SelectableItem>, SelectableItem> {

    override fun apply(pair: Pair<Unit, SelectableItem>): SelectableItem {
      return pair.second
    }
  }

  /**
   * dimOf and bottomOf let HideAnimationCompletable animate the same views that showAnimated
   * animates.
   */
  internal fun dimOf(): View = dimView

  internal fun bottomOf(): View = bottomContainer

  /**
   * Removal happens in onComplete, so the view stays attached while it slides out.
   */
  fun dismiss() {
    Completable.create(HideAnimationCompletable(this))
      .untilDetachCompletable(this)
      .subscribeBy(onComplete = {

        parentContainer ?.removeView(this)
        parentContainer = null

      })
  }

  /**
   * Both animators run together for 200 ms. The panel starts offset by its own height, which is
   * only known after layout, so this runs from doOnPreDraw.
   */
  private fun showAnimated() = AnimatorSet().apply {
    duration = 200

    play(ObjectAnimator.ofFloat(dimOf(), View.ALPHA, 0F, 1F))
    play(ObjectAnimator.ofFloat(bottomOf(), View.TRANSLATION_Y, bottomOf().height.toFloat(), 0F).also {
      it.interpolator = TransitionInterpolators.EASE_IN_OUT
    })
  }.start()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    confirmButton.text = buttonText

    // A tap on the dimmed backdrop dismisses without a choice; in select, the resulting detach
    // completes the Maybe empty.
    dimView.clicksWithoutLog()
      .untilDetachObservable(this)
      .subscribeBy(onNext = { dismiss() })
  }

  companion object {
    /**
     * Shows a selector of the items over the activity's content, with selectedItem chosen at
     * first. Emits the confirmed item and closes the selector; completes empty when the selector
     * is dismissed without a choice.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : SelectableItem> select(context: Context, items: List<T>, selectedItem: T?): io.reactivex.rxjava3.core.Maybe<T> {
      return io.reactivex.rxjava3.core.Maybe.create { emitter ->
        var activityContext = context
        // Unwraps ContextWrapper layers until an Activity is reached; the cast below requires the
        // context to wrap one.
        while (activityContext !is android.app.Activity && activityContext is android.content.ContextWrapper) {
          activityContext = activityContext.baseContext
        }
        // With no content view, completes empty without showing anything.
        val root = (activityContext as android.app.Activity).findViewById<ViewGroup>(android.R.id.content) ?: return@create emitter.onComplete()
        val selector = BottomSelectorView(context, items, "", context.getString(R.string.common_confirm), selectedItem)
        selector.parentContainer = root
        root.addView(selector)
        // Set once a confirmation or a detach has handled the view, so cancellation does not
        // remove it a second time.
        var finished = false
        // On confirm, starts the animated dismiss and emits the item; the cast holds because every
        // item passed in is a T.
        val selection = selector.selectedItem.subscribe({
          finished = true
          selector.dismiss()
          emitter.onSuccess(it as T)
        }, { emitter.onError(it) })
        // Any detach completes the Maybe; after onSuccess has fired, this completion has no
        // effect.
        val dismissal = selector.detaches().subscribe {
          finished = true
          emitter.onComplete()
        }
        // Disposing before the selector has finished removes it at once, without the hide
        // animation.
        emitter.setCancellable {
          selection.dispose()
          dismissal.dispose()
          if (!finished) {
            selector.parentContainer = null
            root.removeView(selector)
          }
        }
      }
    }
  }

  /**
   * The adapter marks a row as selected by comparing value, not object identity; toString supplies
   * the row's label.
   */
  interface SelectableItem {

    val value: Any

    override fun toString(): String
  }
}
