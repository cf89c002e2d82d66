/*
 * A scroll view that slides itself vertically between minTranslationY and maxTranslationY as the
 * user drags, then snaps to one end with an eased animation. Each touch first goes to a gesture
 * detector, which can expand the view on a fast downward fling. It then goes to a touch listener
 * that moves the view during a drag and, on release, calls expand or collapse. Every translation
 * change, from a drag or an animation, is reported to listener.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import app.util.dpToIntPx
import app.util.setVisible
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import app.core.ListenerRegistry
import kotlin.math.abs
import kr.co.talvatix.tada.widget.TadaScrollView

class RideScrollView(context: Context, attrs: AttributeSet?) :
    TadaScrollView(context, attrs) {

    interface Listener {
        fun onTranslationChanged(translationY: Float)
    }

    enum class Direction { UPWARD, DOWNWARD }

    /**
     * These bounds are the targets for expand (max) and collapse (min). Drags are clamped into
     * them with coerceIn, which throws if min is greater than max.
     */
    var minTranslationY: Float = 0f
    var maxTranslationY: Float = 0f

    var listener: Listener? = null

    /**
     * When false, the touch listener returns right after feeding the gesture detector. The view
     * then neither follows drags nor snaps, and the ScrollView handles touches itself.
     */
    var scrollable = true

    /**
     * Offset between the finger and the view's position at touch-down, adjusted by scrollY. For
     * example, translationY 300, scrollY 0 and rawY 500 give 200, so a finger at 450 puts the view
     * at 250.
     */
    private var dragAnchor: Float? = null
    private var touchStartY: Float? = null

    /**
     * Set from the total movement since touch-down, not from the last step. It selects both the
     * fling rule and the snap rule used on release.
     */
    private var direction = Direction.UPWARD
    private var animating = false
    /**
     * Set when a fling has already started expand, so the next ACTION_UP does not snap again. That
     * ACTION_UP clears it.
     */
    var flung = false
    private var touchDown = false

    fun expand() {

        this.setVisible()

        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, maxTranslationY)
        // Scales the 400 ms full-range time by the share of the range left to cover. For example,
        // with min 0, max 800 and translationY 200, expand takes 0.75 × 400 = 300 ms.
        val duration = abs((maxTranslationY - translationY) / (maxTranslationY - minTranslationY))
        animator.duration = (duration * 400).toLong()
        animator.interpolator = PathInterpolator(
            0.165f, 0.840f, 0.440f, 1.000f
        )

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) {
                // The content is scrolled back to its top when the slide starts, and again when it
                // ends.
                scrollTo(0, 0)
            }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                // Writing the end value goes through the overridden setter, so listener sees the
                // exact final position.
                translationY = maxTranslationY
                scrollTo(0, 0)
            }

            override fun onAnimationCancel(animator: Animator) {}
        })

        animator.start()

    }

    fun collapse() {

        this.setVisible()

        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, minTranslationY)
        val duration = abs((minTranslationY - translationY) / (maxTranslationY - minTranslationY))
        animator.duration = (duration * 400).toLong()
        animator.interpolator = PathInterpolator(
            0.165f, 0.840f, 0.440f, 1.000f
        )

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                translationY = minTranslationY
            }
        })

        animator.start()

    }

    /**
     * Every change is forwarded, whether it comes from a drag or from the ObjectAnimator, since
     * TRANSLATION_Y uses this setter.
     */
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        listener?.onTranslationChanged(translationY)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In edit mode the view skips the registry notice and sets up no touch handling.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)

        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A fling only acts after a downward drag that left the view exactly at
                // minTranslationY, and only when the vertical speed exceeds 400 dp in pixels.
                if (direction == Direction.DOWNWARD) {
                    if (translationY != minTranslationY) return super.onFling(
                        e1,
                        e2,
                        velocityX,
                        velocityY
                    )

                    val absVelocity = abs(velocityY)
                    if (absVelocity > context.dpToIntPx(400)) {
                        flung = true
                        expand()
                    }
                }

                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })

        setOnTouchListener { _, event ->

            gestureDetector.onTouchEvent(event)

            // The detector is fed before this check, so it receives events even when scrollable is
            // false.
            if (!scrollable) return@setOnTouchListener false

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.rawY
                    touchDown = true
                    dragAnchor = abs(event.rawY - translationY + scrollY)
                }
                MotionEvent.ACTION_MOVE -> {
                    // If no ACTION_DOWN was recorded, this event supplies the start and anchor.
                    // They are stored so that later moves reuse them.
                    val initialValY = touchStartY ?: event.rawY
                    val probe = dragAnchor ?: abs(event.rawY - translationY + scrollY)

                    touchStartY = initialValY
                    dragAnchor = probe
                    direction =
                        if (event.rawY - initialValY < 0) Direction.UPWARD else Direction.DOWNWARD
                    when (direction) {
                        Direction.UPWARD -> {
                            // Once at or past the min end, upward moves are not consumed, so the
                            // ScrollView scrolls its content instead.
                            if (translationY <= minTranslationY) return@setOnTouchListener false
                            translationY = (event.rawY - probe).coerceIn(
                                minTranslationY,
                                maxTranslationY
                            )
                        }
                        Direction.DOWNWARD -> {
                            // The view follows a downward drag only while its content is scrolled
                            // to the top. Otherwise the content scrolls first.
                            if (translationY < minTranslationY || scrollY != 0) return@setOnTouchListener false
                            translationY = (event.rawY - probe).coerceIn(
                                minTranslationY,
                                maxTranslationY
                            )
                        }
                    }
                    // Consuming the move stops the ScrollView from also scrolling its content.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    if (!flung && !animating) {
                        when (direction) {
                            Direction.UPWARD -> {
                                // Collapses when released more than 60 dp below maxTranslationY.
                                // At 1 px per dp with max 800, 700 collapses and 760 expands.
                                if (translationY < maxTranslationY - context.dpToIntPx(60)
                                ) {
                                    collapse()
                                } else {
                                    expand()
                                }
                            }
                            Direction.DOWNWARD -> {
                                // This threshold is 60 dp measured from zero, not from
                                // minTranslationY. At 1 px per dp, 100 expands and 40 collapses.
                                if (translationY > context.dpToIntPx(60)
                                ) {
                                    expand()
                                } else {
                                    collapse()
                                }
                            }
                        }
                    }

                    touchStartY = null
                    dragAnchor = null
                    animating = false
                    flung = false
                    // Returns false when a down was seen, so the ScrollView also handles the
                    // release. Otherwise the up is consumed.
                    return@setOnTouchListener if (touchDown) {
                        touchDown = false
                        false
                    } else {
                        true
                    }
                }
            }

            // Other actions, ACTION_CANCEL among them, are passed on and leave the drag fields
            // unchanged.
            return@setOnTouchListener false
        }

    }
}
