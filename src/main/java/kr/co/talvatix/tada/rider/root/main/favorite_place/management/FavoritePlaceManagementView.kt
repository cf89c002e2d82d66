/*
 * A custom constraint layout that acts as the favorite place management screen's view, with a
 * toolbar, an edit button and a container for the list. After inflation it notifies registered
 * listeners and pads itself below the status bar. Its detach() method subscribes to the
 * presenter's edit-button visibility stream and to the back and edit clicks. Each click is
 * forwarded to the callbacks returned by interactableDelegate. Every subscription is bound to this
 * view with untilDetach. Both presenter and interactableDelegate must be assigned before detach()
 * runs.
 */
package kr.co.talvatix.tada.rider.root.main.favorite_place.management

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import app.favoriteplace.management.di.ManagementCallbacks
import app.favoriteplace.management.di.PresentingHolder
import app.util.addPaddingForStatusBar
import app.util.clicks2
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class FavoritePlaceManagementView(
    context: Context,
    attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs), Detachable {
    lateinit var presenter: PresentingHolder
    /**
     * Called on every read of interactable, so the callbacks are looked up at click time; a null
     * result makes the clicks do nothing.
     */
    lateinit var interactableDelegate: () -> ManagementCallbacks?

    val listContainer: ViewGroup by viewPropertyFromFactory(R.id.list_container)

    private val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val editButton: View by viewPropertyFromFactory(R.id.btn_edit)


    val interactable: ManagementCallbacks?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, listener notification and status bar padding are skipped.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
        addPaddingForStatusBar()
    }

    override fun detach() {
        // Uses presenter, so it throws if presenter was not assigned; a false value hides the edit
        // button through setVisibleOrGone.
        presenter.presenting.showsEditButton.hide()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy(onNext = {
                editButton.setVisibleOrGone(it)
            })

        // navigateUpButton may be null, in which case no back click is wired.
        toolbar.navigateUpButton?.clicks2(AnalyticsEvent.FAVORITE_PLACE_MANAGEMENT_BACK)?.untilDetach(this)?.subscribeBy(onNext = {
            interactable?.dismiss()
        })

        editButton.clicks2(AnalyticsEvent.FAVORITE_PLACE_MANAGEMENT_EDIT).untilDetach(this).subscribeBy(onNext = {
            interactable?.showDeleter()
        })
    }
}
