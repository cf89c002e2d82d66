/*
 * Drives a welcome screen made of a five-page pager with dot indicators and a Lottie text
 * animation above it. Four text animations load in the background into a list kept sorted by page
 * index. Each page change recolours the dots, shows that page's animation (playing it only the
 * first time) and toggles the arrows. onFinishInflate must run before detach or setIndex, since it
 * assigns binding. presenter and interactableDelegate must be set before detach, which wires the
 * intro title, the click streams and the finish callback.
 */
package kr.co.talvatix.tada.rider.root.welcome_page_v3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaView

import kotlin.math.max
import kotlin.math.min

import app.databinding.WelcomePageV3ViewBinding
import app.util.clicksWithoutLog
import app.util.dpToFloatPx
import app.util.dpToPixels
import app.util.observeOnMain
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rib.actionable.Detachable
import app.welcome.page.PairFirstComparator
import app.welcome.page.WelcomeAdapter
import app.welcome.page.WelcomeDoneCallback
import app.welcome.page.WelcomeIntroAnimator
import app.welcome.page.WelcomeState

class WelcomePageV3View(
        context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs), Detachable {

    /**
     * Shared with the pager: it receives each selected position through pageSelectedSubject, and
     * its nextClicks stream ends the welcome flow.
     */
    private val adapter = WelcomeAdapter()

    /**
     * One dot per page, so dots.lastIndex (4) is the final page used to clamp the arrows and to
     * show lastText; a 3dp radius on 6dp dots makes them round.
     */
    private val dots = Array(5) {
        TadaView(context).apply {
            this.clipToCorner = true
            this.cornerRadius = context.dpToFloatPx(3.0f)
        }
    }

    // Loaded text animations: (page index, composition, already played)
    private val pageStates = mutableListOf<Triple<Int, LottieComposition, Boolean>>()
    /**
     * Assigned in onFinishInflate outside edit mode.
     */
    lateinit var binding: WelcomePageV3ViewBinding

    /**
     * Called on every read of interactable, so the callback is looked up at click time rather than
     * captured once.
     */
    lateinit var interactableDelegate: () -> WelcomeDoneCallback?
    lateinit var presenter: WelcomeState
    val interactable: WelcomeDoneCallback?
        get() = interactableDelegate()

    /**
     * Compositions finish loading asynchronously and in any order. Sorting by page index keeps
     * list position equal to page index only while every earlier page has loaded: with pages 0 and
     * 2 loaded the list is [0, 2], so page 1 finds entry 2 and page 2 finds nothing.
     */
    init {
        listOf(
                R.raw.ani_welcome_text_01_lite,
                R.raw.ani_welcome_text_02_synovia,
                R.raw.ani_welcome_text_03_plus,
                R.raw.ani_welcome_text_04_rsvn
        ).forEachIndexed { index, file ->
            LottieCompositionFactory.fromRawRes(context, file)
                    .addListener(object : LottieListener<LottieComposition> {
                        override fun onResult(composition: LottieComposition) {
                            pageStates.add(Triple(index, composition, false))
                            if (pageStates.size > 1) {
                                pageStates.sortWith(PairFirstComparator())
                            }
                        }
                    })
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The gradient is set before the edit-mode check, so the layout preview shows it too.
        val colors = listOf(0xffffffff.toInt(), 0xfff8fcff.toInt())
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray())
        if (isInEditMode) return
        binding = WelcomePageV3ViewBinding.bind(this)
        // Each dot is 6x6dp with a 5dp start margin; only the last dot also gets a 5dp end margin,
        // so the row has equal outer padding.
        dots.forEach { dot ->
            binding.dotsContainer.addView(dot, context.dpToPixels(6), context.dpToPixels(6))
            val lp = dot.layoutParams as LinearLayout.LayoutParams
            lp.marginStart = context.dpToPixels(5)
            lp.marginEnd =
                    if (dot == dots.lastOrNull()) {
                        context.dpToPixels(5)
                    } else {
                        0
                    }
            dot.layoutParams = lp
        }
        binding.pager.adapter = adapter
        // Updates dots, animation and arrows first, then forwards the position to the adapter.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                WelcomePageV3View.onPageSelected(this@WelcomePageV3View, position)
                adapter.pageSelectedSubject.onNext(position)
            }
        })
    }

    override fun detach() {
        if (isInEditMode) return
        // With no stored user or no name, the generic title is shown instead of the personalised
        // one.
        val name = presenter.prefs.user.get()?.name
        binding.intro.introName.text = name?.let { context.getString(R.string.welcomepagev3_intro_title_with_name, it) } ?: context.getString(R.string.welcomepagev3_intro_title)
        binding.intro.introButton.clicksWithoutLog().observeOnMain().untilDetachObservable(this)
                .subscribeBy { showIntroAnimation(this) }
        binding.left.clicksWithoutLog().observeOnMain().untilDetachObservable(this)
                .subscribeBy { binding.pager.currentItem = max(0, binding.pager.currentItem - 1) }
        binding.right.clicksWithoutLog().observeOnMain().untilDetachObservable(this)
                .subscribeBy { binding.pager.currentItem = min(dots.lastIndex, binding.pager.currentItem + 1) }
        adapter.nextClicks.observeOnMain()
                .untilDetachObservable(this)
                .subscribeBy {
                    interactable?.onFinished()
                }

    }

    /**
     * Highlights the dot for index and greys the rest; an index past the end greys every dot.
     */
    private fun setIndex(index: Int) {
        dots.forEach { dot ->
            dot.setBackgroundColor(ContextCompat.getColor(context, R.color.navy100))
        }
        dots.getOrNull(index)?.setBackgroundColor(ContextCompat.getColor(context, R.color.tada_navy))

        val state = pageStates.getOrNull(index)
        if (state != null) {
            val (i, composition, played) = state
            // Skips the animation when the entry at this position belongs to another page, which
            // happens while earlier pages are still loading.
            if (i == index) {
                binding.textAnimation.setComposition(composition)
                if (!played) {
                    binding.textAnimation.playAnimation()
                    // Marked as played so that revisiting the page shows the composition without
                    // replaying it; the write is safe to do at position index because i equals
                    // index here.
                    pageStates[index] = Triple(index, composition, true)
                }
            }
        }

        // The text animation and right arrow are visible on pages 0–3, lastText only on page 4,
        // and the left arrow from page 1 on.
        binding.textAnimation.setVisibleOrInvisible(index < dots.lastIndex)
        binding.lastText.setVisibleOrInvisible(index == dots.lastIndex)
        binding.left.setVisibleOrInvisible(index > 0)
        binding.right.setVisibleOrInvisible(index < dots.lastIndex)
    }

    companion object {

        @JvmStatic
        fun onPageSelected(view: WelcomePageV3View, index: Int) {
            view.setIndex(index)
        }

        @JvmStatic
        fun showIntroAnimation(view: WelcomePageV3View) {
            // Resets to page 0 and parks the animation at frame 0, fully transparent. Over 400ms
            // the intro fades out and its image slides down 100dp while the text animation fades
            // in. The other views are made transparent and passed to WelcomeIntroAnimator.
            view.setIndex(0)
            view.binding.textAnimation.pauseAnimation()
            view.binding.textAnimation.alpha = 0f
            view.binding.textAnimation.setFrame(0)
            val views = listOf(
                    view.binding.dotsContainer,
                    view.binding.left,
                    view.binding.right,
                    view.binding.pager
            )
            views.forEach { it.alpha = 0f }
            AnimatorSet().apply {
                duration = 400
                playTogether(
                        ObjectAnimator.ofFloat(view.binding.intro.root, LinearLayout.ALPHA, 0f),
                        ObjectAnimator.ofFloat(view.binding.intro.introImage, LinearLayout.TRANSLATION_Y, view.context.dpToFloatPx(100f)),
                        ObjectAnimator.ofFloat(view.binding.textAnimation, LinearLayout.ALPHA, 1f)
                )
                addListener(WelcomeIntroAnimator(view, views))
                start()
            }
        }
    }
}
