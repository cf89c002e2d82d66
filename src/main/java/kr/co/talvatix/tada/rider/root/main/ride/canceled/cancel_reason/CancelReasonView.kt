/*
 * Implements a ride-cancellation form with fixed radio-button reasons and a free-text custom
 * reason of up to 500 characters, and hands the chosen reason to a ReasonSubmitListener. The
 * presenter, interactableDelegate and keyboardHeightDetector must be assigned before detach()
 * runs, because detach() does all of the wiring. detach() starts the slide-in animation and binds
 * Rx streams that link the radio group, the custom input's focus and text, and the submit and skip
 * buttons; each stream is bound with untilDetachObservable(this). The view registers itself as a
 * keyboard height listener in detach() and unregisters in onDetachedFromWindow().
 */
package kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason

import android.animation.ObjectAnimator
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.doOnPreDraw

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.view.corner.FocusObservable
import app.di.session.AnalyticsEvent
import app.ride.canceled.cancelreason.CancelReasonArgs
import app.ride.canceled.cancelreason.DescriptionFormatter
import app.ride.canceled.cancelreason.ReasonSubmitListener
import app.ride.canceled.cancelreason.UserNameExtractor
import app.codeform.input.KeyboardHeightProvider
import app.ride.model.DriverCancelReason
import app.util.clicks
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.showKeyboard
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory

import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.kotlin.Observables

import kr.co.talvatix.libs.android.view.FocusEaterView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout
import kr.co.talvatix.tada.widget.TadaEditText
import kr.co.talvatix.tada.widget.TadaScrollView

class CancelReasonView(context: Context, attrs: AttributeSet?) : KeyboardAwareConstraintLayout(context, attrs), KeyboardHeightProvider.HeightListener, Detachable {

  private val scrollView: TadaScrollView by viewPropertyFromFactory(R.id.scroll)
  private val focusEater: FocusEaterView by viewPropertyFromFactory(R.id.focus_eater)
  private val skipButton: TextView by viewPropertyFromFactory(R.id.skip)
  private val descriptionView: TextView by viewPropertyFromFactory(R.id.cancel_desc)
  private val reasonsGroup: RadioGroup by viewPropertyFromFactory(R.id.reasons_group)
  private val otherTransportation: RadioButton by viewPropertyFromFactory(R.id.reason_other_transportation)
  private val tooLateETA: RadioButton by viewPropertyFromFactory(R.id.reason_too_late_eta)
  private val wantToChangeDepartureTime: RadioButton by viewPropertyFromFactory(R.id.reason_want_to_change_departure_time)
  private val addressSetupError: RadioButton by viewPropertyFromFactory(R.id.reason_address_setup_error)
  private val driverNotShown: RadioButton by viewPropertyFromFactory(R.id.reason_driver_not_shown)
  private val driverRequested: RadioButton by viewPropertyFromFactory(R.id.reason_driver_requested)
  private val customReason: RadioButton by viewPropertyFromFactory(R.id.reason_custom)
  private val customReasonInput: TadaEditText by viewPropertyFromFactory(R.id.reason_custom_input)
  private val inputLengthTextView: TextView by viewPropertyFromFactory(R.id.reason_custom_input_length)
  private val submitButton: TextView by viewPropertyFromFactory(R.id.submit)

  /**
   * These lateinit properties throw UninitializedPropertyAccessException if detach() or
   * onDetachedFromWindow() reads them before they are assigned.
   */
  lateinit var presenter: CancelReasonArgs
  lateinit var interactableDelegate: () -> ReasonSubmitListener?
  lateinit var keyboardHeightDetector: KeyboardHeightProvider

  /**
   * The delegate is invoked on every access, so the listener can change or become null; when it is
   * null, submit and skip do nothing.
   */
  val interactable: ReasonSubmitListener?
    get() = interactableDelegate.invoke()

  fun animateIn() {
    // The view starts shifted down by its own height and slides back to 0. For example, a height
    // of 800 animates from 800 to 0 over 300 ms, after a 100 ms delay.
    translationY = this.height.toFloat()

    val animation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f).apply {
      startDelay = 100L
      duration = 300L
    }
    animation.start()
  }

  override fun detach() {
    attachHeightDetector(keyboardHeightDetector)
    keyboardHeightDetector.addListener(this)

    // This waits until the view has been measured; before layout its height is 0 and there would
    // be no visible slide.
    doOnPreDraw {
      animateIn()
    }

    // 선택과 입력에 따른 버튼 활성화 상태
    Observables.combineLatest(reasonsGroup.checkedChanges(), customReasonInput.textChanges().startWithItem(""))
        .map { (checkId, reasonInput) ->
          when (checkId) {
            -1 -> false
            // -1 means nothing is checked. startWithItem("") lets combineLatest emit as soon as a
            // radio check arrives, before any typing. With the custom reason checked and empty
            // text, submit stays disabled.
            R.id.reason_custom -> reasonInput.isNotEmpty()
            else -> true
          }
        }.observeOnMain().untilDetachObservable(this).subscribeBy {
          submitButton.isEnabled = it
        }

    // 특정 사유 선택 시 입력 필드의 포커스를 가져감
    listOf(otherTransportation, tooLateETA, wantToChangeDepartureTime,
        addressSetupError, driverNotShown, driverRequested).forEach {
      // Only check events pass the filter, so unchecking a button does not move focus.
      it.checkedChanges().filter { it }
          .observeOnMain().untilDetachObservable(this).subscribeBy {
            // Taking focus from the custom input makes the focus stream below uncheck the custom
            // radio button and hide the length counter.
            focusEater.eatFocusIn(this)
          }
    }

    // 직접 입력 선택 시 입력 필드에 포커스 보냄
    customReason.checkedChanges().filter { it }
        .observeOnMain().untilDetachObservable(this).subscribeBy {
          customReasonInput.requestFocus()
          customReasonInput.showKeyboard()
        }

    // This limit matches the "/500" shown by the counter.
    customReasonInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
    FocusObservable(customReasonInput)
        .map { it as Boolean }
        .distinctUntilChanged()
        .observeOnMain().untilDetachObservable(this).subscribeBy {
          // Focusing the input checks the custom reason; losing focus unchecks it.
          customReason.isChecked = it
          inputLengthTextView.setVisibleOrGone(it)
        }

    customReasonInput.textChanges().map {
      it.toString()
    }
        .observeOnMain().untilDetachObservable(this).subscribeBy {
          inputLengthTextView.text = "${it.length}/500"
        }

    submitButton.throttledClicks(AnalyticsEvent.CANCEL_SUBMIT).map {
      // For a fixed reason, the button's label text is sent. Any other id, including the custom
      // button, maps to CUSTOM with the typed text.
      val reason = when (reasonsGroup.checkedRadioButtonId) {
        R.id.reason_other_transportation -> DriverCancelReason.OTHER_TRANSPORTATION to otherTransportation.text.toString()
        R.id.reason_too_late_eta -> DriverCancelReason.TOO_LATE_ETA to tooLateETA.text.toString()
        R.id.reason_want_to_change_departure_time -> DriverCancelReason.WANT_TO_CHANGE_DEPARTURE_TIME to wantToChangeDepartureTime.text.toString()
        R.id.reason_address_setup_error -> DriverCancelReason.ADDRESS_SETUP_ERROR to addressSetupError.text.toString()
        R.id.reason_driver_not_shown -> DriverCancelReason.DRIVER_NOT_SHOWN to driverNotShown.text.toString()
        R.id.reason_driver_requested -> DriverCancelReason.DRIVER_REQUESTED to driverRequested.text.toString()
        else -> DriverCancelReason.CUSTOM to customReasonInput.text.toString()
      }
      reason
    }
        .observeOnMain().untilDetachObservable(this).subscribeBy {
          // The first value is the reason enum and the second is the text that is sent with it.
          interactable?.submitReason(it.first, it.second)
        }

    skipButton.clicks(AnalyticsEvent.CANCEL_SKIP)
        .observeOnMain().untilDetachObservable(this).subscribeBy {
          interactable?.dismiss()
        }

    // Each user emission is reduced to a name, then formatted with the presenter into the
    // description text.
    presenter.presenting.userStream
        .map(UserNameExtractor)
        .map(DescriptionFormatter(presenter))
        .observeOnMain()
        .untilDetachObservable(this)
        .subscribeBy {
          descriptionView.text = it
        }
  }

  override fun onHeightChanged(height: Int) {
    post {
      // Posting defers the scroll until after the layout pass for the new keyboard height, so
      // `bottom` reflects the resized view.
      scrollView.scrollTo(0, bottom)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // This pairs with addListener in detach(), so a detached view stops receiving height changes.
    keyboardHeightDetector.removeListener(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In edit mode the view returns early, so a layout preview never reaches ListenerRegistry.
    if (isInEditMode) {
      return
    }
    ListenerRegistry.notifyListeners(this)
  }
}
