/*
 * A floating action button that announces itself to ListenerRegistry once inflated. When detach()
 * runs, it subscribes to its throttled clicks and asks the listener for location permission on
 * each one. The listener comes through interactableDelegate, so that property must be set before
 * the first click arrives.
 */
package kr.co.talvatix.tada.rider.root.my_location

import android.content.Context
import android.util.AttributeSet
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.mylocation.di.LocationPermissionListener
import app.mylocation.di.MyLocationButtonPresenter
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.throttledClicks
import app.util.untilDetachObservable
import kr.co.talvatix.tada.widget.TadaFloatingActionButton

class MyLocationButtonView(context: Context, attrs: AttributeSet?) :
    TadaFloatingActionButton(context, attrs), Detachable {

    /**
     * Calls interactableDelegate on every read, so a null result makes a click do nothing.
     */
    val interactable: LocationPermissionListener?
        get() = interactableDelegate()

    lateinit var presenter: MyLocationButtonPresenter

    lateinit var interactableDelegate: () -> LocationPermissionListener?

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview the view stops here and skips registry notification.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        // Click stream is disposed automatically once this view is detached.
        throttledClicks(AnalyticsEvent.MY_LOCATION_BUTTON)
            .untilDetachObservable(this)
            .subscribeBy(onNext = {
                interactable?.requestLocationPermission()
            })
    }
}
