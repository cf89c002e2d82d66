/*
 * Drives the updated-terms screen's loading overlay and retry button from the presenter's API
 * status. detach() subscribes to apiStatus and to retry clicks, both bound with untilDetach.
 * onFinishInflate registers the view and builds the LoadingController, so inflation must finish
 * before detach() runs. pendingLoading carries the overlay handle from an InProgress state until
 * the next Idle or Failure state hides it.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import f.a.a.a.a.a.a.quatatix.ContentFetcher
import f.a.a.a.a.a.a.quatatix.QuataTixPresenter
import app.codeform.input.KeyboardAnimator
import app.codeform.input.LoadingController
import app.ui.state.ViewState
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.observeOnMain
import app.util.setGone
import app.util.setVisible
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import com.airbnb.lottie.LottieAnimationView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import java.util.concurrent.TimeUnit

class QuataTixView(
    context: Context,
    attrs: AttributeSet?
): TadaFrameLayout(context, attrs), Detachable {

    private val loadingView by viewPropertyFromFactory<LottieAnimationView>(R.id.loading_view)
    private val retryButton by viewPropertyFromFactory<View>(R.id.retry_btn)

    lateinit var presenter: QuataTixPresenter

    /**
     * May return null; in that case, retry clicks are ignored.
     */
    lateinit var interactableDelegate: () -> ContentFetcher?

    val interactable
        get() = interactableDelegate()

    /**
     * Assigned only in onFinishInflate, after the edit-mode check.
     */
    lateinit var loadingViewController: LoadingController

    /**
     * Holds the handle returned by showInfo. It is cleared after hiding, so a repeated Idle or
     * Failure state finds null and skips the hide.
     */
    var pendingLoading: KeyboardAnimator? = null

    override fun detach() {
        addPaddingForStatusBar()

        presenter.apiStatus
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy(onNext = { viewState ->
                if (viewState == ViewState.Idle) {
                    // Idle hides any pending overlay without an outcome and keeps retry hidden.
                    pendingLoading?.let {
                        loadingViewController.hide(it)
                        pendingLoading = null

                    }
                    retryButton.setGone()
                } else if (viewState is ViewState.InProgress) {
                    // The duration is given in milliseconds: TimeUnit.SECONDS.toMillis(60L) gives
                    // 60000.
                    pendingLoading = loadingViewController
                        .showInfo(false, TimeUnit.SECONDS.toMillis(60L), null)

                    retryButton.setGone()
                } else if (viewState is ViewState.Failure) {

                    pendingLoading?.let {
                        // Failure closes the overlay with the FAIL outcome, then shows the retry
                        // button.
                        loadingViewController.hideWithOutcome(it, LoadingController.OverlayState.FAIL)
                        pendingLoading = null

                    }

                    retryButton.setVisible()
                }
            })

        // A retry click asks the interactor to fetch the content again, which should move
        // apiStatus back through InProgress.
        retryButton.clicks(AnalyticsEvent.UPDATED_TERMS_RETRY)
            .untilDetach(this)
            .subscribeBy(onNext = {
                interactable?.fetchContent()
            })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview, neither registration nor the LoadingController setup
        // happens.
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        // Combines the Lottie loading view with the looping and completion animations used by
        // showInfo and the hide calls.
        loadingViewController = LoadingController(
            loadingView,
            renderingPolicy = null,
            lottieAnimation = R.raw.ani_loading_circle,
            lottieIntoAnimation = R.raw.ani_loading_circle_complete
        )
    }
}
