/*
 * Hosts the main screen as a drawer layout whose map, main container, menu drawer container, dim
 * view and app review container are looked up by id. Drawer open, close and slide events are
 * passed on as progress to the CouponCallbacks from interactableDelegate, and a null result drops
 * them. detach() subscribes to map idle locations, the presenter's drawer state and its open or
 * close transitions, each bounded by untilDetach(this) and this view's DetachLifecycle. presenter
 * and interactableDelegate are lateinit, so they must be assigned before detach() runs or a drawer
 * event arrives.
 */
package kr.co.talvatix.tada.rider.root.main

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.rib.detach.DetachLifecycle
import app.rib.detach.DetachLifecycleOwner
import app.rider.api.PreferencesStore
import app.rider.main.CouponCallbacks
import app.rider.main.MainInteractor.DrawerState.CLOSED
import app.rider.main.MainInteractor.DrawerState.OPENED
import app.rider.main.MainInteractor.DrawerState.FREE
import app.rider.main.MainInteractor.Transition
import app.rider.main.PresentingHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.map.RiderMapView
import app.util.observeOnMain
import app.util.untilDetach
import app.util.viewPropertyFromFactory

class MainView(
    context: Context,
    attrs: AttributeSet?
) : DrawerLayout(context, attrs),
    Detachable,
    DetachLifecycleOwner {

    lateinit var presenter: PresentingHolder
    lateinit var interactableDelegate: () -> CouponCallbacks?

    fun getInteractable(): CouponCallbacks? = interactableDelegate()

    val mapView: RiderMapView by viewPropertyFromFactory(R.id.map)
    val container: FrameLayout by viewPropertyFromFactory(R.id.container)
    val menuContainer: FrameLayout by viewPropertyFromFactory(R.id.menu_container)
    val dimView: FrameLayout by viewPropertyFromFactory(R.id.dim_view)
    val appReviewContainer: FrameLayout by viewPropertyFromFactory(R.id.app_review_container)

    lateinit var prefs: PreferencesStore

    /**
     * This view owns the lifecycle, and untilDetach(this) uses it to end every subscription made
     * in detach().
     */
    override val viewDetachLifecycleProvider: DetachLifecycle = DetachLifecycle()

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview nothing below runs, so no registry call or drawer listener
        // is made.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)

        val ml = object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // Open and close switch progress visibility on and off.
                getInteractable()?.setProgressVisible(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                getInteractable()?.setProgressVisible(false)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // post defers setProgress to the view's message queue with this offset captured,
                // so it runs after the slide callback returns.
                post {
                    getInteractable()?.setProgress(slideOffset)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        }
        addDrawerListener(ml)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The back key is left unhandled here instead of being passed to the drawer
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            // Both the down and the up event of the back key return false before super, so
            // DrawerLayout never receives them.
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun detach() {
        // Each idle location from the map hides the progress on the callbacks.
        mapView.idleLocations
            .untilDetach(this)
            .subscribeBy {
                getInteractable()?.hideProgress()
            }

        // distinctUntilChanged stops the same lock mode from being set again for repeated equal
        // states.
        presenter.presenting.state.distinctUntilChanged()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy {
                // requireNotNull throws if the stream emits null; the when has no else, so a new
                // DrawerState value fails to compile until it is mapped here.
                val lockMode = when (requireNotNull(it)) {
                    CLOSED -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    OPENED -> DrawerLayout.LOCK_MODE_LOCKED_OPEN
                    FREE -> DrawerLayout.LOCK_MODE_UNLOCKED
                }
                setDrawerLockMode(lockMode)
            }

        presenter.presenting.transitions
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy {
                when (it) {
                    is Transition.Close -> {
                        // menuContainer is passed as the drawer view, so it has to be this
                        // layout's sliding drawer child for closeDrawer and openDrawer to act on
                        // it.
                        closeDrawer(menuContainer, it.animated)
                    }
                    is Transition.Open -> {
                        openDrawer(menuContainer, it.animated)
                    }
                }
            }
    }
}
