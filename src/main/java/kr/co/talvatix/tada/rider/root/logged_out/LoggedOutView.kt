/*
 * A constraint layout that exposes its toolbar and its child container, and hosts a progress bar.
 * Its detach method wires up three things: it pushes the toolbar below the status bar, sends
 * up-button clicks to the listener as onLoggedOut, and shows the progress bar while presenter
 * events report InProgress. Both subscriptions end when the view detaches, and
 * interactableDelegate and presenter must be assigned before detach runs.
 */
package kr.co.talvatix.tada.rider.root.logged_out

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.rx.actions.subscribeObservable
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.ui.display.statusBarHeight
import app.ui.state.ViewState
import app.rider.loggedout.LoggedOutListener
import app.rider.loggedout.PresentingHolder
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaProgressBar
import kr.co.talvatix.tada.widget.TadaToolbar

class LoggedOutView : TadaConstraintLayout, Detachable {

    /**
     * Each read of interactable calls this delegate again, so it can return a different listener,
     * or null, over time.
     */
    lateinit var interactableDelegate: () -> LoggedOutListener?
    val interactable: LoggedOutListener?
        get() = interactableDelegate()

    lateinit var presenter: PresentingHolder

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    private val progressBar: TadaProgressBar by viewPropertyFromFactory(R.id.progress)
    val container: ViewGroup by viewPropertyFromFactory(R.id.container)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Skips registry notification inside the layout editor preview.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        toolbar.layoutParams.let {
            // Any other layout params type throws, since topMargin is set only on constraint
            // params.
            if (it !is ConstraintLayout.LayoutParams) {
                throw RuntimeException("Only children of ConstraintLayout.LayoutParams supported")
            }

            it.topMargin = context.statusBarHeight
        }

        // The !! makes this throw if the toolbar has no up button.
        toolbar.navigateUpButton!!.clicksWithoutLog()
            .untilDetachObservable(this)
            .subscribeObservable {
                interactable?.onLoggedOut()
            }

        presenter.presenting.events
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeObservable {
                progressBar.setVisibleOrInvisible(it == ViewState.InProgress())
            }
    }
}
