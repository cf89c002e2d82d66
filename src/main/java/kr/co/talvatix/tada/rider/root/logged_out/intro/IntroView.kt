/*
 * Custom frame layout for the intro screen that sets up its behaviour in detach(). There it
 * focuses the action button, runs an entry animation, stretches the splash background and wires
 * button clicks and region updates. The interactableDelegate, presenter and activity fields are
 * lateinit, so they must be set before detach() runs. Clicks go to the presenter returned by the
 * delegate, and region values from presenter.presenting.regionSubject update the country code
 * label. Every subscription is bounded by untilDetachObservable(this).
 */
package kr.co.talvatix.tada.rider.root.logged_out.intro

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.doOnPreDraw
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import app.client.core.rider.main.databinding.IntroViewBinding
import app.intro.IntroPresenter
import app.intro.IntroState
import app.util.clicks
import app.util.observeOnMain
import app.util.untilDetachObservable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class IntroView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

  /**
   * Called on every read of interactable, so each click uses whatever presenter the delegate
   * returns at that moment; when it returns null, the click is skipped through the safe call.
   */
  lateinit var interactableDelegate: () -> IntroPresenter?
  val interactable: IntroPresenter?
    get() {
      return interactableDelegate()
    }

  lateinit var presenter: IntroState

  private lateinit var binding: IntroViewBinding

  lateinit var activity: Activity

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Bound before the edit-mode check, so the layout preview also gets a binding.
    binding = IntroViewBinding.bind(this)

    if (isInEditMode) {
      return
    }

    ListenerRegistry.notifyListeners(this)
  }

  @Suppress("CheckResult")
  override fun detach() {
    // Focus the action button as soon as the window has focus.
    if (hasWindowFocus()) {
      // post defers the focus request to a later message on the UI thread instead of running it
      // during the current call.
      post {
        binding.actionButton.requestFocus()
      }
    } else {
      val vto = viewTreeObserver
      vto.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
          if (hasFocus) {
            post {
              binding.actionButton.requestFocus()
            }

            // The captured observer may no longer be alive, and removing a listener from a dead
            // observer throws, so removal falls back to the view's current observer. The listener
            // stays registered until the window first gains focus.
            if (vto.isAlive) {
              vto.removeOnWindowFocusChangeListener(this)
            } else {
              viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
          }
        }
      })
    }

    // Runs once, just before the next draw, when layout is done and heights are real.
    doOnPreDraw { _ ->
      if (presenter.initParams.animate) {
        // For example, a 300px container starts 300px lower and slides to 0 while fading in, from
        // 50ms to 300ms. The promo then fades in from 350ms to 600ms.
        val translationY = binding.bottomContainer.height.toFloat()
        binding.bottomContainer.translationY = translationY

        val contentLayoutAnimator = AnimatorSet()
        contentLayoutAnimator.startDelay = 50L
        contentLayoutAnimator.duration = 250L
        contentLayoutAnimator.play(ObjectAnimator.ofFloat(binding.bottomContainer, TRANSLATION_Y, translationY, 0f))
        contentLayoutAnimator.play(ObjectAnimator.ofFloat(binding.bottomContainer, ALPHA, 0f, 1f))
        contentLayoutAnimator.start()

        val promo = binding.promo
        promo.alpha = 0f

        val promoAnimator = AnimatorSet()
        promoAnimator.startDelay = 350L
        promoAnimator.duration = 250L
        promoAnimator.play(ObjectAnimator.ofFloat(binding.promo, ALPHA, 0f, 1f))
        promoAnimator.start()
      }

      // Stretch the splash background to the full window height.
      val splashBackground = binding.splashBackground
      val params: ViewGroup.LayoutParams = splashBackground.layoutParams
      params.height = activity.window.decorView.height
      splashBackground.layoutParams = params
    }

    // Passes the device's default locale country, for example "KR".
    binding.actionButton.clicks(AnalyticsEvent.INTRO_ENTER_PHONE_NUMBER).untilDetachObservable(this).subscribeBy(onNext = {
      interactable?.presentRegion(Locale.getDefault().country)
    })

    binding.countryCodeButton.clicks(AnalyticsEvent.COUNTRY_CODE_SELECTOR_FROM_INTRO).untilDetachObservable(this).subscribeBy(onNext = {
      interactable?.showRegionPicker()
    })

    // Maps each region to its calling code, for example "KR" to 82, and writes it into the country
    // code label on the main thread.
    presenter.presenting.regionSubject.hide().observeOnMain().untilDetachObservable(this).subscribeBy(onNext = {
      binding.countryCodeText.text = resources.getString(
          R.string.country_code_format,
          PhoneNumberUtil.getInstance().getCountryCodeForRegion(it)
      )
    })
  }

}
