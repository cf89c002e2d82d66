/*
 * Binds the map-picker screen's widgets to a presenter and forwards user actions to a contract
 * object that is looked up on demand. Streams from the presenter drive the visibility of the
 * location button, the title and address text, and whether the confirm button is enabled. Back
 * clicks, confirm clicks and size changes of the bottom panel call into interactable. Every
 * subscription is made in detach() and tied to this view through untilDetachObservable. presenter
 * and interactableDelegate are lateinit, so both must be assigned before detach() runs or it
 * throws.
 */
package kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import app.ads.statusBarHeight
import app.di.session.AnalyticsEvent
import app.branero.di.BothFalseMapper
import app.branero.di.BraneRoPresenter
import app.branero.di.LocationObservable
import app.branero.di.MapPickerContract
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.sizeChanges
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout

class BraneRoView : TadaConstraintLayout, Detachable {
    lateinit var presenter: BraneRoPresenter
    /**
     * Called again on every access through interactable. A null result turns each forwarded action
     * below into a no-op through the safe calls.
     */
    lateinit var interactableDelegate: () -> MapPickerContract?
    val interactable
        get() = interactableDelegate()

    val myLocationButtonContainer: TadaFrameLayout by viewPropertyFromFactory(R.id.my_location_container)

    private val backButton: ImageButton by viewPropertyFromFactory(R.id.btn_back)

    private val titleText: TextView by viewPropertyFromFactory(R.id.title)

    private val descriptionText: TextView by viewPropertyFromFactory(R.id.description)

    private val warningMessageContainer: View by viewPropertyFromFactory(R.id.warning_message_container)

    private val warningText: TextView by viewPropertyFromFactory(R.id.warning_text)

    private val bottomContainer: View by viewPropertyFromFactory(R.id.bottom_container)

    private val confirmButton: Button by viewPropertyFromFactory(R.id.btn_confirm)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, registration is skipped, so no listeners see a preview
        // instance.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()

        // Map padding follows the status bar height and the bottom panel's height.
        bottomContainer.sizeChanges().untilDetachObservable(this).subscribeBy {
            // The height is read when the event arrives rather than taken from the event. For
            // example, a 200px panel with a 60px status bar reports (60, 200).
            interactable?.onMapPaddingChanged(context.statusBarHeight(), bottomContainer.height)
        }

        backButton.clicksWithoutLog().untilDetachObservable(this).subscribeBy {
            interactable?.onDismiss()
        }

        // Unlike the back button, confirm clicks are throttled and logged under
        // LOCATION_MAP_PICKER_CONFIRM.
        confirmButton.throttledClicks(AnalyticsEvent.LOCATION_MAP_PICKER_CONFIRM).untilDetachObservable(this).subscribeBy {
            interactable?.onConfirm()
        }

        presenter.presenting.myLocationButtonVisible.observeOnMain().untilDetachObservable(this).subscribeBy {
            // Invisible rather than gone keeps the container's layout space while it is hidden.
            myLocationButtonContainer.setVisibleOrInvisible(it)
        }

        // hide() hands LocationObservable a read-only view of the subject, so it cannot push
        // values into it.
        Observable.create<AddressedLocation>(LocationObservable(presenter.presenting.locationSubject.hide()))
                .observeOnMainEagerFirst()
                .untilDetachObservable(this)
                .subscribeBy {
                    titleText.text = it.name
                    descriptionText.text = it.address
                }

        // Confirming is allowed only while the camera is still and no address lookup is pending.
        Observables.combineLatest(presenter.presenting.isCameraMoving, presenter.presenting.isWaitingForGetAddress)
                .map(BothFalseMapper.instance)
                .observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    confirmButton.isEnabled = it
                }

        // These fixed texts from initParams are set once per detach() call, after the
        // subscriptions are made.
        confirmButton.text = presenter.initParams.confirmButtonTitle
        warningText.text = presenter.initParams.warningMessage
        // A null warning removes the container from the layout, and any non-null message shows it.
        warningMessageContainer.setVisibleOrGone(presenter.initParams.warningMessage != null)
    }
}
