/*
 * Shows a bottom panel of vehicles over a dimmed backdrop so the rider can pick one and confirm.
 * The presenter's state drives the list, the selected vehicle and the confirm button, and user
 * input is forwarded to the interactable actions. Inflation sets the list layout and schedules the
 * enter animation. detach() attaches the adapter and wires every stream, each bounded by
 * untilDetach on this view. Confirm and exitAndClose play the exit animation before acting.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.transition.TransitionInterpolators
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.untilDetachCompletable
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import app.vehicle.selector.AdapterFactory
import app.vehicle.selector.ConfirmEnabledCallback
import app.vehicle.selector.ExitAnimationOnSubscribe
import app.vehicle.selector.InteractableConfirmAction
import app.vehicle.selector.InteractableSelectAction
import app.vehicle.selector.OptionalValueMapper
import app.vehicle.selector.SelectedVehicleIdCallback
import app.vehicle.selector.VehicleListCallback
import app.vehicle.selector.VehicleSelectorActions
import app.vehicle.selector.VehicleSelectorAdapter
import app.vehicle.selector.VehicleSelectorPresenter
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaFrameLayout

class VehicleSelectorView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

  lateinit var presenter: VehicleSelectorPresenter
  /**
   * The delegate is called on every read, so interactable can be null and each forwarded action is
   * skipped while it is.
   */
  lateinit var interactableDelegate: () -> VehicleSelectorActions?
  val interactable: VehicleSelectorActions? get() = interactableDelegate()

  private val dimView: View by viewPropertyFromFactory(R.id.dim_view)
  private val bottomContainer: View by viewPropertyFromFactory(R.id.bottom_container)
  private val recyclerView: RecyclerView by viewPropertyFromFactory(R.id.recycler_view)
  private val confirmButton: TadaButton by viewPropertyFromFactory(R.id.btn_confirm)
  /**
   * Built lazily by AdapterFactory on first access, which happens when detach() sets it on the
   * RecyclerView.
   */
  private val adapter: VehicleSelectorAdapter by lazy(AdapterFactory(this))

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return

    ListenerRegistry.notifyListeners(this)

    recyclerView.layoutManager = LinearLayoutManager(context)
    // Waiting for the first pre-draw gives bottomContainer a measured height, which animateIn uses
    // as its start offset; read earlier it would be 0 and the panel would not slide.
    OneShotPreDrawListener.add(this, AnimationStarter(this, this))
  }

  // Plays the enter animation once the view has been laid out.
  private class AnimationStarter(val view: View, val selectorView: VehicleSelectorView) : Runnable {
    override fun run() {
      animateIn(selectorView)
    }
  }

  override fun detach() {
    recyclerView.adapter = adapter

    // distinctUntilChanged drops a list equal to the previous one, so an identical emission does
    // not refresh the list.
    val loadVehicleList = presenter.presenting.vehicles.distinctUntilChanged()
    loadVehicleList.observeOnMainEagerFirst()
      .untilDetachObservable(this)
      .subscribeBy(onNext = VehicleListCallback(this))

    // Every selectedVehicleId emission is mapped through OptionalValueMapper before reaching
    // ConfirmEnabledCallback; unlike the selection stream below, repeats are not filtered here.
    val isConfirmEnabled = presenter.presenting.selectedVehicleId.map(OptionalValueMapper)
    isConfirmEnabled.observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy(onNext = ConfirmEnabledCallback(this))

    val selectedVehicle = presenter.presenting.selectedVehicleId.distinctUntilChanged()
    selectedVehicle.observeOnMain()
      .untilDetachObservable(this)
      .subscribeBy(onNext = SelectedVehicleIdCallback(this))

    // Input wiring is skipped in the layout editor preview.
    if (!isInEditMode) {
      dimView.clicksWithoutLog()
        .untilDetachObservable(this)
        .subscribeBy(onNext = { interactable?.close() })

      // firstElement keeps only the first confirm click, so later taps are ignored; the confirm
      // action runs only once the exit animation Completable completes.
      confirmButton.clicks(AnalyticsEvent.VEHICLE_SELECTOR_CONFIRM).firstElement()
        .flatMapCompletable { exitAnimationCompletable(this) }
        .untilDetachCompletable(this)
        .subscribeBy(onComplete = InteractableConfirmAction(this))

      // hide() exposes the relays as plain Observables, so nothing here can push values into them.
      adapter.selectedVehicleRelay.hide()
        .untilDetachObservable(this)
        .subscribeBy(onNext = InteractableSelectAction(this))

      adapter.headerClickRelay.hide()
        .untilDetachObservable(this)
        .subscribeBy(onNext = { interactable?.openVehicleCreator() })
    }
  }

  /**
   * Each call starts its own exit animation and calls close() when it completes, unlike confirm,
   * which is limited to one click.
   */
  fun exitAndClose() {
    exitAnimationCompletable(this).untilDetachCompletable(this)
      .subscribeBy(onComplete = { interactable?.close() })
  }

  companion object {
    /**
     * These give code outside the class access to its private views and adapter.
     */
    fun adapterOf(view: VehicleSelectorView) = view.adapter
    fun confirmButtonOf(view: VehicleSelectorView) = view.confirmButton
    fun dimViewOf(view: VehicleSelectorView) = view.dimView
    fun bottomContainerOf(view: VehicleSelectorView) = view.bottomContainer

    fun animateIn(view: VehicleSelectorView) {
      val animatorSet = AnimatorSet()
      // Both animators run together for 200 ms. The dim fades from alpha 0 to 1 while the panel
      // slides from its own height down to 0; a 600 px tall panel starts 600 px below its resting
      // place.
      animatorSet.duration = 200
      animatorSet.play(ObjectAnimator.ofFloat(view.dimView, View.ALPHA, 0F, 1F))
      val bottomContainerAnimator = ObjectAnimator.ofFloat(view.bottomContainer, View.TRANSLATION_Y, view.bottomContainer.height.toFloat(), 0F)
      bottomContainerAnimator.interpolator = TransitionInterpolators.EASE_IN_OUT
      animatorSet.play(bottomContainerAnimator)
      animatorSet.start()

    }

    /**
     * Wrapping the exit animation in a Completable lets confirm and exitAndClose chain their
     * action after it finishes.
     */
    private fun exitAnimationCompletable(view: VehicleSelectorView): Completable =
      Completable.create(ExitAnimationOnSubscribe(view))
  }


}
