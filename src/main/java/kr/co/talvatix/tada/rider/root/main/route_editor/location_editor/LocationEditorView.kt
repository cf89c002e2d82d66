/*
 * Builds a column of location input rows from the presenter's viewTypes stream and shows place
 * search results in a RecyclerView whose adapter is set up in onFinishInflate. Each rebuild first
 * runs collectEditorViews, which disposes the per-row subscriptions and moves the old rows into a
 * pool that the rebuild draws from before creating new rows. Row events and search-result clicks
 * are passed to interactable, and presenter streams drive the route dot, the row texts and the
 * loading and empty indicators. presenter, interactableDelegate and keyboardHeightDetector are
 * lateinit, so they must be assigned before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.route_editor.location_editor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.codeform.input.KeyboardHeightProvider
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.locationeditor.di.LocationEditorAdapter
import app.locationeditor.di.LocationEditorViewApi
import app.locationeditor.di.LocationInputView
import app.locationeditor.di.LocationItemDecoration
import app.locationeditor.di.PlaceSearchState
import app.locationeditor.di.ScrollToSelectedLambda
import app.rx.actions.subscribeWithLog
import app.util.addPaddingForStatusBar
import app.util.clicksWithoutLog
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrInvisible
import app.util.throttledClicksWithoutLog
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.android.view.FocusEaterView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.location.RouteDotView
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaLinearLayout

class LocationEditorView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {
  lateinit var presenter: PlaceSearchState

  /**
   * The delegate is called again on every read of interactable, so each call site uses ?. and does
   * nothing while it returns null.
   */
  lateinit var interactableDelegate: () -> LocationEditorViewApi?
  val interactable get() = interactableDelegate()

  /**
   * Handed to keyboardAwareView at the start of detach(), so it must be set before then.
   */
  lateinit var keyboardHeightDetector: KeyboardHeightProvider

  /**
   * Pool of rows removed from the container, which the rebuild in detach() takes from the front
   * before constructing new LocationInputViews.
   */
  private var inputViews = mutableListOf<LocationInputView>()

  private val keyboardAwareView by viewPropertyFromFactory<KeyboardAwareConstraintLayout>(R.id.keyboard_aware)
  private val focusEater by viewPropertyFromFactory<FocusEaterView>(R.id.focus_eater)
  private val editorContainer by viewPropertyFromFactory<TadaLinearLayout>(R.id.editor_container)
  private val routeDot by viewPropertyFromFactory<RouteDotView>(R.id.route_dot)
  private val pickFromMapButton by viewPropertyFromFactory<ViewGroup>(R.id.btn_map)
  private val recyclerView by viewPropertyFromFactory<RecyclerView>(R.id.recycler_view)
  private val searchLoadingView by viewPropertyFromFactory<LottieAnimationView>(R.id.search_loading)
  private val searchNotFoundView by viewPropertyFromFactory<View>(R.id.search_not_found)
  private val backButton by viewPropertyFromFactory<ImageButton>(R.id.btn_back)

  private val adapter by lazy {
    LocationEditorAdapter()
  }

  /**
   * Subscriptions to per-row events, which are not tied to untilDetachObservable; in this class
   * they are disposed only by collectEditorViews.
   */
  private val subscriptions = mutableListOf<Disposable>()

  /** The container of the input rows. */
  val editorContainerOf: TadaLinearLayout get() = editorContainer

  /**
   * Despite its name, this subscribes to every presenter stream and button; each chain uses
   * untilDetachObservable on this view.
   */
  override fun detach() {
    keyboardAwareView.attachHeightDetector(keyboardHeightDetector)

    addPaddingForStatusBar()

    presenter.viewTypes
        .observeOnMainEagerFirst()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          // With three entries the dot gets count 3 and is shown; with one entry the count is left
          // unchanged and the dot is made invisible.
          if (it.size > 1) {
            routeDot.setLocationCount(it.size)
          }
          routeDot.setVisibleOrInvisible(it.size > 1)

          // Must come before the loop so the old rows' listeners are disposed and the rows are
          // back in the pool for reuse.
          collectEditorViews()
          it.forEach { (location, typePair) ->
            // reuse a collected input view if one is available
            val inputView = inputViews.removeFirstOrNull() ?: LocationInputView(context)
            // Only focus gains pass the filter, so losing focus does not scroll.
            inputView.editTextFocusChanges()
                .filter {
                  // only focus gains
                  it
                }
                .observeOnMainEagerFirst()
                .subscribeBy {
                  inputView.scrollToBottom()
                  // Builds a ScrollToSelectedLambda for this view and the focused row and invokes
                  // it at once with true.
                  ScrollToSelectedLambda(this@LocationEditorView, inputView)(true)
                }.let { subscriptions.add(it) }
            inputView.searchActions()
                .observeOnMainEagerFirst()
                .subscribeBy {
                  // Pressing the keyboard search action selects the adapter's first result.
                  adapter.selectItemAtFirst()
                }.let { subscriptions.add(it) }

            inputView.textChanges()
                .observeOnMainEagerFirst()
                .subscribeBy {
                  interactable?.setEditTextValue(it)
                }.let { subscriptions.add(it) }

            inputView.deleteClicks()
                .observeOnMainEagerFirst()
                .subscribeBy {
                  // The index is read at click time, so it follows the row's current position; the
                  // third row reports 2.
                  interactable?.setLocationIndex(editorContainer.indexOfChild(inputView))
                }.let { subscriptions.add(it) }

            inputView.addClicks()
                .observeOnMainEagerFirst()
                .subscribeBy {
                  // Adds one so the slot after this row is selected; a click on row 0 selects
                  // index 1.
                  interactable?.setSelectedIndex(editorContainer.indexOfChild(inputView)+1)
                }.let { subscriptions.add(it) }

            inputView.setLocationType(typePair.first)
            inputView.setEndButtonType(typePair.second)
            inputView.setLocation(location)

            // Rows are appended in the order of the emitted list, so container indices match list
            // indices.
            editorContainer.addView(inputView)
          }
        }

    presenter.updatingIndex
        .observeOnMainEagerFirst()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog { (index, updateText) ->
          // refresh other view
          editorContainer.children.filter { it is LocationInputView }.forEach {
            it as LocationInputView
            it.refreshLocationText()
          }

          // An index outside the children, or a child that is not a LocationInputView, leaves
          // targetView null, and nothing more happens.
          val targetView = editorContainer.children.filterIndexed { i, view ->
            i == index
          }.firstOrNull()?.let {
            it as? LocationInputView
          }
          targetView?.run {
            // clearAndFocus is skipped when the row already holds focus.
            if (!hasFocus()) {
              clearAndFocus()
            }
            // A null updateText leaves the row's edit text unchanged.
            updateText?.let {
              setEditText(it)
            }
          }
        }

    presenter.locationItems
        .observeOnMainEagerFirst()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          adapter.updateItems(it)
        }
    presenter.isItemsEmpty
        .observeOnMainEagerFirst()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          // Shows the not-found view when the presenter reports no items and makes it invisible
          // otherwise.
          searchNotFoundView.setVisibleOrInvisible(it)
        }
    presenter.isSearching
        .observeOnMainEagerFirst()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          searchLoadingView.setVisibleOrInvisible(it)
        }

    backButton.clicksWithoutLog()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          // Focus is taken off the input rows before interactable is asked to dismiss.
          focusEater.eatFocusIn(this@LocationEditorView)
          interactable?.dismiss()
        }

    // Throttled clicks, so rapid repeated taps are not all forwarded.
    pickFromMapButton.throttledClicksWithoutLog()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          focusEater.eatFocusIn(this@LocationEditorView)
          interactable?.showKeyboard()
        }

    // hide() exposes the subject only as an Observable, so this subscriber cannot emit into it.
    adapter.itemClickSubject.hide()
        .untilDetachObservable(this@LocationEditorView)
        .subscribeWithLog {
          focusEater.eatFocusIn(this@LocationEditorView)
          interactable?.showLocation(it)
        }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // In layout edit mode the registry notification and the RecyclerView setup are skipped.
    if (isInEditMode) return
    ListenerRegistry.notifyListeners(this)
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
    // The item decoration is given the same adapter that backs the list.
    recyclerView.addItemDecoration(LocationItemDecoration(adapter))
  }

  // disposes the input view subscriptions and keeps the input views for reuse
  private fun collectEditorViews() {
    // Disposing first stops events from the old rows from reaching interactable once those rows
    // are reused.
    subscriptions.onEach {
      it.dispose()
    }
    subscriptions.clear()

    this.editorContainer.children
        .filter { it is LocationInputView }
        .map { it as LocationInputView }
        .forEach { inputViews.add(it) }

    // Clears the container, including any child that is not a LocationInputView, which does not
    // enter the pool.
    this.editorContainer.removeAllViews()
  }
}
