/*
 * Shows a ride catalogue sheet driven by the presenter's API status stream and its response
 * Single. A failure status shows the retry button, an in-progress status toggles a looping loading
 * animation, and the response fills the title, description, optional image and one row per
 * catalogue line. Retry and close clicks go to whatever interactableDelegate returns at click
 * time. presenter and interactableDelegate are lateinit, so both must be assigned before detach()
 * runs or reading them throws. Every subscription is bound to this view through the untilDetach
 * helpers.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.ride.request.factory.catalogue.IsFailureFunction
import app.ride.request.factory.catalogue.IsInProgressFunction
import app.ride.request.factory.catalogue.PresenterHolder
import app.ride.request.factory.catalogue.RideCatalogueActions
import app.ride.request.factory.catalogue.RideCatalogueItemView
import app.rx.actions.subscribeToilet
import app.rx.actions.subscribeToiletSingle
import app.util.clicks
import app.util.getAppGlide
import app.util.observeOnMain
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.untilDetachSingle
import app.util.viewPropertyFromFactory
import app.core.ListenerRegistry

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaScrollView

class RideCatalogueView(context: Context, attrs: AttributeSet?) :
  TadaFrameLayout(context, attrs),
  Detachable {
  /**
   * Re-read through the delegate on every access. A null result makes the safe calls below drop
   * retry and close clicks.
   */
  val interactable: RideCatalogueActions?
    get() = interactableDelegate()

  lateinit var presenter: PresenterHolder
  lateinit var interactableDelegate: () -> RideCatalogueActions?

  var currentAnimator: AnimatorSet? = null

  val dimView: View by viewPropertyFromFactory(R.id.dim_view)
  val contentContainer: View by viewPropertyFromFactory(R.id.content_container)
  val backgroundView: View by viewPropertyFromFactory(R.id.background)
  val closeButton: TadaButton by viewPropertyFromFactory(R.id.btn_close)
  private val retryButton: View by viewPropertyFromFactory(R.id.retry_btn)

  private val loadingView: LottieAnimationView by viewPropertyFromFactory(R.id.loading_view)

  private val scrollView: TadaScrollView by viewPropertyFromFactory(R.id.scroll_view)
  private val scrollContentView: LinearLayout by viewPropertyFromFactory(R.id.scroll_content)

  private val titleTextView: TextView by viewPropertyFromFactory(R.id.title)
  private val descriptionTextView: TextView by viewPropertyFromFactory(R.id.description)
  private val imageView: TadaImageView by viewPropertyFromFactory(R.id.image)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In layout preview, this returns before the registry is notified and before the loading view
    // is set up.
    if (isInEditMode) return
    ListenerRegistry.notifyListeners(this)

    // Loops indefinitely until the in-progress subscription below pauses it.
    loadingView.repeatCount = ValueAnimator.INFINITE
  }

  override fun detach() {
    presenter.presenting.apiStatusSubject
      .map(IsFailureFunction)
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeToilet {
        // True shows the button; false sets it to gone, so it takes no layout space.
        retryButton.setVisibleOrGone(it)
      }

    retryButton
      .clicks(AnalyticsEvent.RIDE_CATALOGUE_RETRY)
      .untilDetachObservable(this)
      .subscribeToilet { interactable?.loadCatalogue() }

    presenter.presenting.apiStatusSubject
      .map(IsInProgressFunction)
      .distinctUntilChanged()
      .observeOnMain()
      .untilDetachObservable(this)
      .subscribeToilet {
        loadingView.setVisibleOrGone(it)

        if (it) {
          loadingView.playAnimation()
        } else {
          loadingView.pauseAnimation()
        }
      }

    presenter.presenting.response
      .delay(300, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .untilDetachSingle(this)
      .subscribeToiletSingle {
        scrollView.setVisible()

        // The scroll view starts fully transparent and fades to opaque over 200 ms once content
        // arrives.
        scrollView.alpha = 0.0f
        scrollView
          .animate()
          .alpha(1.0f)
          .setDuration(200)
          .start()

        titleTextView.text = it.name
        descriptionTextView.text = it.description

        // With no image in the response, imageView is left unchanged and nothing is loaded.
        it.image?.let { image ->
          context
            .getAppGlide()
            .load(image.url)
            .optionalFitCenter()
            .into(imageView)
        }

        // addView appends to the existing children, and nothing here removes rows added earlier.
        it.lines.forEach { item ->
          val itemView = RideCatalogueItemView(context).apply {
            titleTextView.text = item.title
            contentTextView.text = item.content
            detailTextView.text = item.detail?.value

            // A line without detail gets null text and a gone detail view, so only its title and
            // content take space.
            detailTextView.setVisibleOrGone(item.detail != null)
          }

          // Each row fills the width of the scroll content and is only as tall as its text needs.
          scrollContentView.addView(itemView, LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
          ))
        }
      }

    closeButton
      .clicks(AnalyticsEvent.RIDE_CATALOGUE_CLOSE)
      .untilDetachObservable(this)
      .subscribeToilet {
        interactable?.close()
      }
  }
}
