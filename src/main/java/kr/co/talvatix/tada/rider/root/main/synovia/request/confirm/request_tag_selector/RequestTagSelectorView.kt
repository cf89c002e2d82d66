/*
 * Shows a full-screen tag picker: a dimmed backdrop over a bottom sheet that holds a RecyclerView
 * of request tags. The sheet animates in on first draw and animates out before it closes.
 * onFinishInflate wires up the list and schedules the entrance, and detach() then binds presenter
 * state and user input. For that reason, presenter and interactableDelegate must be set before
 * detach() runs. Tag clicks go to Interactable.toggleTag and the selectedTags stream flows back
 * into the view, while dim, close and confirm taps wait for exitAnimation() before calling close()
 * or confirm().
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.ride.requesttag.Interactable
import app.ride.requesttag.TagSelectorAdapter
import app.ride.requesttag.TagSelectorInteractor
import app.ride.requesttag.TagSelectorModel
import app.ride.requesttag.SelectedTagsRelay
import app.ride.requesttag.ButtonEnabler
import app.ride.requesttag.NonEmptyPredicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.display.statusBarHeight
import app.ui.transition.TransitionInterpolators
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.observeOnMainEagerFirst
import app.util.untilDetachCompletable
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RequestTagSelectorView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {
    private val dimView by viewPropertyFromFactory<View>(R.id.dim_view)
    private val bottomContainer by viewPropertyFromFactory<View>(R.id.bottom_container)
    private val closeButton by viewPropertyFromFactory<View>(R.id.btn_close)
    private val confirmButton by viewPropertyFromFactory<View>(R.id.btn_confirm)
    private val recyclerView by viewPropertyFromFactory<RecyclerView>(R.id.recycler_view)

    /**
     * Must be assigned before detach() runs, because detach() reads presenting.selectedTags from
     * it without a check.
     */
    lateinit var presenter: TagSelectorModel
    val adapter = TagSelectorAdapter()
    /**
     * Evaluated on every read of interactable, so the target can change or be null; a null result
     * turns confirm, close and toggleTag into no-ops through the safe calls.
     */
    lateinit var interactableDelegate: () -> Interactable?

    val interactable: Interactable?
        get() = interactableDelegate()

    override fun detach() {
        // Layout previews never get a presenter, so binding stops here in edit mode.
        if (isInEditMode) return
        presenter.presenting.selectedTags
                .observeOnMainEagerFirst()
                .untilDetachObservable(this)
                .subscribeBy(onNext = SelectedTagsRelay(this))

        // The same selectedTags stream is subscribed a second time, mapped through
        // NonEmptyPredicate and passed to ButtonEnabler.
        presenter.presenting.selectedTags.map(NonEmptyPredicate)
                .untilDetachObservable(this)
                .subscribeBy(onNext = ButtonEnabler(this))

        // 태그 목록 갱신
        adapter.tags = TagSelectorInteractor.allTags
        // The header always sits at position 0, followed by one Tag item per tag, so three tags
        // give four items.
        adapter.items = listOf(TagSelectorAdapter.Item.HeaderItem) + adapter.tags.map(TagSelectorAdapter.Item::Tag)
        // The whole list is replaced, so a full refresh is used instead of per-item notifications.
        adapter.notifyDataSetChanged()

        // dim 영역 및 닫기 버튼 클릭 시
        Observable.merge(
                dimView.clicksWithoutLog(),
                closeButton.clicksWithoutLog()
        )
                .untilDetachObservable(this)
                .subscribeBy { dismiss() }

        // 확인 클릭
        confirmButton.clicks(AnalyticsEvent.REQUEST_TAG_SELECTOR_CONFIRM)
                .firstElement()
                .flatMapCompletable { exitAnimation() }
                .untilDetachCompletable(this)
                .subscribeBy { interactable?.confirm() }

        // 태그 클릭
        adapter.tagClicks
                .untilDetachObservable(this)
                .subscribeBy { tag -> interactable?.toggleTag(tag) }
    }

    fun dismiss() {
        // close() runs only after the exit animation completes, and each dim or close tap starts
        // its own animation.
        exitAnimation()
                .untilDetachCompletable(this)
                .subscribeBy {
                    interactable?.close()
                }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        bottomContainer.apply {
            // Sets the sheet's top margin to the status bar height so the sheet starts below the
            // status bar; assigning layoutParams back applies the change.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = this@RequestTagSelectorView.context.statusBarHeight
            this.layoutParams = layoutParams
        }

        // Runs the entrance once, just before the first draw, after bottomContainer has been
        // measured; earlier, its height would be 0 and the sheet would not slide.
        OneShotPreDrawListener.add(this) { playEntranceAnimation() }
    }

    private fun playEntranceAnimation() {
        AnimatorSet().apply {
            // Both animators start together: the dim fades in over 200 ms while the sheet rises
            // over 400 ms, so the set ends at 400 ms.
            play(ObjectAnimator.ofFloat(dimView, View.ALPHA, 0f, 1f).apply {
                duration = 200
            })
            // Starts one full sheet height below its resting place; for example, a 600 px sheet
            // starts at translationY 600 and ends at 0.
            play(ObjectAnimator.ofFloat(bottomContainer, View.TRANSLATION_Y, bottomContainer.height.toFloat(), 0f).apply {
                duration = 400
                interpolator = TransitionInterpolators.EASE_IN_OUT
            })
        }.start()
    }

    /**
     * Gives code outside this class access to the private views and the exit animation.
     */
    companion object {
        fun confirmButtonOf(view: RequestTagSelectorView) = view.confirmButton
        fun dimViewOf(view: RequestTagSelectorView) = view.dimView
        fun bottomContainerOf(view: RequestTagSelectorView) = view.bottomContainer
        fun createExitAnimation(view: RequestTagSelectorView) = view.exitAnimation()
    }

    // Completes once the dim view has faded out and the bottom sheet has slid away
    private fun exitAnimation(): Completable = Completable.create { emitter ->
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(dimView, View.ALPHA, 1f, 0f).apply {
                duration = 200
            })
            // Reverses the entrance by sliding from 0 down by the sheet's height at call time
            // while the dim fades out.
            play(ObjectAnimator.ofFloat(bottomContainer, View.TRANSLATION_Y, 0f, bottomContainer.height.toFloat()).apply {
                duration = 400
                interpolator = TransitionInterpolators.EASE_IN_OUT
            })
            // The Completable finishes only when the whole set ends, after the 400 ms slide, and
            // that is the moment confirm() and close() wait for.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    emitter.onComplete()
                }
            })
        }.start()
    }
}
