/*
 * A list row that shows one ride estimation: a fading-in image, title, headline, and either a
 * price block with a surge badge or an unavailability explanation. bindEstimation is the entry
 * point. It stores the estimation, decides from the previous and new coupon state whether the
 * price should animate, and then branches on whether the estimation carries an unavailable issue.
 * setIsSelected and the stored estimation together decide whether the info icon shows. A lazily
 * built blink animation on the headline is started or paused on each bind. The shared companion
 * animDelay offsets the price and surge entry animations of every row.
 */
package app.cab.confirm.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.reactivex.rxjava3.kotlin.subscribeBy

import app.di.session.AnalyticsEvent
import app.core.ListenerRegistry
import rider.fare.formatCostRange
import rider.fare.formatEstimatedCost
import app.util.*

import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult.Estimation
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.R
import com.bumptech.glide.load.resource.gif.GifOptions

class RideTypeItemView(context: Context) : TadaConstraintLayout(context) {
    private val imageView: TadaImageView by viewPropertyFromFactory(R.id.image)
    private val rideTypeTitleTextView: TadaTextView by viewPropertyFromFactory(R.id.ride_type_title)
    private val description: TadaTextView by viewPropertyFromFactory(R.id.description)
    private val infoView: View by viewPropertyFromFactory(R.id.info_icon)
    private val surgeContainer: View by viewPropertyFromFactory(R.id.surge_container)
    private val surgeIconView: LottieAnimationView by viewPropertyFromFactory(R.id.surge_icon)
    private val surgeTextView: TadaTextView by viewPropertyFromFactory(R.id.surge_text)
    private val priceTextView: TadaTextView by viewPropertyFromFactory(R.id.price_text)
    private val originalPriceTextView: TadaTextView by viewPropertyFromFactory(R.id.original_price_text)
    val originalPriceAnimTextView: TadaTextView by viewPropertyFromFactory(R.id.original_price_anim_text)
    private val explanationTextView: TadaTextView by viewPropertyFromFactory(R.id.explanation_text)

    /**
     * The last bound estimation, null until the first bind. bindEstimation reads it to choose
     * whether to animate, and updateInfoVisibility reads it for the LITE_INACTIVE check.
     */
    private var estimation: Estimation? = null
    /**
     * Remembers the URL last requested so setImage can skip reloading the same image.
     */
    private var imageUrl: String? = null
    /**
     * Kept so a new surge entry, or hiding the surge, can cancel an entry animation that is still
     * running.
     */
    private var surgeAnimator: AnimatorSet? = null
    /**
     * Written only by setIsSelected; the setter re-evaluates the info icon whenever the selection
     * changes.
     */
    private var _isSelected: Boolean = false
        set(value) {
            field = value
            updateInfoVisibility()
        }

    /**
     * Stays null until setInfoClickListener is called, so earlier info taps do nothing.
     */
    private var infoClickCallback: (() -> Unit)? = null

    init {
        inflate(context, R.layout.confirm_ride_type_item, this)
        ListenerRegistry.notifyListeners(this)
        // Only the static original-price view gets the strike-through; the animated copy keeps its
        // layout styling.
        originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The info icon depends on the estimation's issue type, so its visibility is refreshed right
     * after storing.
     */
    private fun setEstimation(newEstimation: Estimation) {
        estimation = newEstimation

        updateInfoVisibility()
    }

    private fun setImage(newImageUrl: String?) {
        // Repeated binds with the same URL, including null twice, keep the current image and avoid
        // a second fade.
        if (imageUrl == newImageUrl) {
            return
        }
        imageUrl = newImageUrl

        // The image stays hidden until onResourceReady fades it to full alpha over 300 ms; if the
        // load fails it remains invisible.
        imageView.alpha = 0f

        context.appGlide
                .load(newImageUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val resourceAnimator = AnimatorSet().apply {
                            duration = 300
                            play(ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f))
                        }
                        resourceAnimator.start()
                        // Returning false lets Glide still deliver the drawable into imageView.
                        return false
                    }

                })
                .set(GifOptions.DISABLE_ANIMATION, true)
                .optionalFitCenter()
                .into(imageView)
    }

    /**
     * Binds one estimation into the row. isCouponOnlyPriceSetting widens the cases in which the
     * price entry animation replays.
     */
    fun bindEstimation(newEstimation: Estimation, isCouponOnlyPriceSetting: Boolean) {
        val oldEstimation = estimation
        setEstimation(newEstimation)

        setImage(newEstimation.rideType?.image?.url)

        this@RideTypeItemView.rideTypeTitleTextView.text = newEstimation.rideType?.name

        description.text = newEstimation.headline

        // Forward info icon clicks to the registered callback
        infoView.tapBalloon(AnalyticsEvent.CONFIRM_RIDE_TYPE_INFO).subscribeBy(onNext = {
            infoClickCallback?.invoke()
        })

        val estimationUnavailableIssue = newEstimation.estimationUnavailableIssue?.value
        val rideEstimation = newEstimation.estimation
        // The first bind always animates. Otherwise, with the coupon-only setting, it animates
        // when either the old or new estimation has a coupon; without it, only when coupon state
        // flips. Example: both with coupon gives true only under the setting, and both without
        // gives false in either mode.
        var showAnimatedPrice = if (oldEstimation == null) true else {
            if (isCouponOnlyPriceSetting) {
                oldEstimation.isCouponApplied || newEstimation.isCouponApplied
            } else {
                oldEstimation.isCouponApplied != newEstimation.isCouponApplied
            }
        }

        // Cancels price animations left from a previous bind so they do not keep running against
        // the new values.
        originalPriceAnimTextView.animate().cancel()
        originalPriceTextView.animate().cancel()
        priceTextView.animate().cancel()

        if (estimationUnavailableIssue != null) {
            // Unavailable estimation
            // explanationTextView / priceAndSurge
            explanationTextView.setVisible()

            val issueType = newEstimation.rideAvailability?.issue?.type
            // A scheduled-pickup requirement gets the navy colour; every other issue gets gray.
            if (issueType == RideAvailabilityIssue.Type2.SCHEDULED_PICK_UP_AT_REQUIRED) {
                explanationTextView.setTextColor(ContextCompat.getColor(context, R.color.tada_navy_light))
            } else {
                explanationTextView.setTextColor(ContextCompat.getColor(context, R.color.gray500))
            }

            explanationTextView.text = estimationUnavailableIssue
            originalPriceTextView.setGone()
            originalPriceAnimTextView.setGone()
            priceTextView.setGone()
            // Passing null hides the surge container and stops its animations.
            updateSurge(null, false)

        } else {
            // Available estimation
            // priceAndSurge
            explanationTextView.setGone()
            priceTextView.setVisible()

            // costMinMax is null when there is no rideEstimation or formatCostRange yields null.
            // The surge padding moves to 3dp on top when a range shows, or 2dp on the bottom when
            // it doesn't.
            val costMinMax = if (rideEstimation != null) formatCostRange(context, rideEstimation) else null
            if (costMinMax != null) {
                originalPriceTextView.setVisible()
                originalPriceTextView.text = costMinMax
                surgeContainer.setPadding(surgeContainer.paddingLeft, 3.dpToIntPx(context), surgeContainer.paddingRight, 0)
            } else {
                originalPriceTextView.setGone()
                surgeContainer.setPadding(surgeContainer.paddingLeft, 0, surgeContainer.paddingRight, 2.dpToIntPx(context))
            }
            if (showAnimatedPrice) {
                if (costMinMax != null) {
                    originalPriceAnimTextView.text = costMinMax
                    originalPriceAnimTextView.setVisible()

                    // Two-view crossfade. Both views start 1.22x larger and 20dp higher, with the
                    // copy opaque and the static view transparent. Both then settle to their
                    // resting place over 600 ms while the static view fades in and the copy fades
                    // out. The copy is gone once its animation ends.
                    originalPriceTextView.alpha = 0f
                    originalPriceAnimTextView.alpha = 1f
                    listOf(originalPriceAnimTextView, originalPriceTextView).forEach {
                        it.scaleX = 1.22f
                        it.scaleY = 1.22f
                        it.translationY = (-20).dpToIntPx(context).toFloat()
                        // Each listener removes itself after the next layout, so the scale pivot
                        // is placed at the right edge and vertical centre once real sizes exist.
                        it.addOnLayoutChangeListener(PivotOnLayoutListener())
                    }

                    originalPriceTextView.animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationY(0f)
                            .setStartDelay(animDelay)
                            .setDuration(600)
                            .setInterpolator(PathInterpolator(0.19f, 1f, 0.22f, 1f))
                            .start()

                    originalPriceAnimTextView
                            .animate()
                            .alpha(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationY(0f)
                            .setStartDelay(animDelay)
                            .setDuration(600)
                            .setInterpolator(PathInterpolator(0.19f, 1f, 0.22f, 1f))
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    originalPriceAnimTextView.setGone()
                                }
                            })
                            .start()
                }
                // The price drops in from 10dp above while fading in over 900 ms, after the same
                // animDelay.
                priceTextView.alpha = 0f
                priceTextView.translationY = (-10).dpToIntPx(context).toFloat()
                priceTextView
                        .animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setStartDelay(animDelay)
                        .setDuration(900)
                        .setInterpolator(PathInterpolator(0.645f, 0.045f, 0.355f, 1f))
                        .start()
            }

            val surgePercentage = rideEstimation?.surgePercentage?.value

            // The surge badge replays its entry exactly when the price animates.
            updateSurge(surgePercentage, showAnimatedPrice)

            // Falls back to the won string with "-" when there is no estimation or the formatter
            // returns null.
            priceTextView.text = if (rideEstimation != null) {
                formatEstimatedCost(context, rideEstimation) ?: resources.getString(R.string.common_won, "-")
            } else {
                resources.getString(R.string.common_won, "-")
            }
        }

        // The headline blinks only while the estimation asks for highlighting; otherwise the
        // shared animator is paused.
        if (newEstimation.shouldHeadlineHighlighted) {
            blueBlink.start()
            blueBlink.isRunning
        } else {
            blueBlink.pause()
        }
    }

    /**
     * With null, cancels and hides the surge. If the badge is already showing and no entry
     * animation is wanted, only the text is updated. Otherwise the entry animation restarts. The
     * percentage is shown divided by 100, so 150 becomes "1.5".
     */
    fun updateSurge(surgePercentage: Int?, animateEnter: Boolean): Unit {
        if (surgePercentage != null) {
            if (surgeContainer.isVisible && !animateEnter) {
                surgeTextView.text = context.getString(R.string.confirm_surge_text, (surgePercentage / 100f).toString())
            } else {
                surgeAnimator?.cancel()
                surgeContainer.setVisible()
                surgeContainer.alpha = 0f

                surgeTextView.alpha = 0f

                // A percentage below 100 picks the minus icon; 100 and above pick the plus icon.
                surgeIconView.setAnimation(if (surgePercentage < 100) R.raw.ic_surge_pricing_minus else R.raw.ic_surge_pricing_plus);

                // The container fades in over 200 ms, and the icon starts playing when that fade
                // starts. The text fades in over 450 ms after a 400 ms delay. The whole set waits
                // 200 ms, plus animDelay when entering with the price. With animDelay 200, the
                // text finishes at 400+400+450 = 1250 ms.
                surgeAnimator = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(surgeContainer, View.ALPHA, 0f, 1f).setDuration(200).apply {
                        addListener(object : Animator.AnimatorListener {

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationStart(animator: Animator) {
                                surgeIconView.playAnimation()
                            }
                        })
                    })
                    play(ObjectAnimator.ofFloat(surgeTextView, View.ALPHA, 0f, 1f).setDuration(450).apply {
                        startDelay = 400
                    })
                    startDelay = if (animateEnter) 200L + animDelay else 200L

                    start()
                }

                surgeTextView.text = context.getString(R.string.confirm_surge_text, "%s".format(surgePercentage / 100f))
            }

            // Below 100 uses a fixed ARGB Long literal, otherwise tada_red. toInt converts either
            // value to the Int that setTextColor takes.
            val color = if (surgePercentage < 100) {
                0xff0055ff
            } else {
                ContextCompat.getColor(context, R.color.tada_red)
            }
            surgeTextView.setTextColor(color.toInt())
        } else {
            // Hiding also stops the Lottie icon so it doesn't keep playing off screen.
            surgeAnimator?.cancel()
            surgeContainer.setGone()
            surgeIconView.cancelAnimation()
        }
    }

    /**
     * The icon shows only when the row is selected and the issue type isn't LITE_INACTIVE. A
     * selected row with no estimation yet still shows it.
     */
    fun updateInfoVisibility(): Unit {
        val show = run {
            if (!_isSelected) {
                return@run false
            }
            val issueType = estimation?.rideAvailability?.issue?.type
            if (issueType == RideAvailabilityIssue.Type2.LITE_INACTIVE) {
                return@run false
            }
            return@run true
        }
        infoView.setVisibleOrGone(show)
    }

    /**
     * Fades the headline from 1 to 0.3 over 500 ms, back to 1 over 400 ms, then holds at 1 for 600
     * ms, for a 1500 ms cycle. The three steps and the set are also handed to the attached
     * listener classes.
     */
    private fun createBlinkAnimator(): AnimatorSet {
        return ObjectAnimator.ofFloat(description, View.ALPHA, 1f, 0.3f).apply {
            duration = 500
        }.let { objectAnimator1 ->
            ObjectAnimator.ofFloat(description, View.ALPHA, 0.3f, 1f).apply {
                duration = 400
            }.let { objectAnimator2 ->
                ObjectAnimator.ofFloat(description, View.ALPHA, 1f, 1f).apply {
                    duration = 600
                }.let { objectAnimator3 ->
                    AnimatorSet().apply {
                        playSequentially(objectAnimator1, objectAnimator2, objectAnimator3)
                        addListener(TextColorAnimatorListener(this@RideTypeItemView, objectAnimator1, objectAnimator2, objectAnimator3))
                        addPauseListener(PausePriceAnimatorListener(this@RideTypeItemView, objectAnimator1, objectAnimator2, objectAnimator3))
                        addListener(LoopAnimatorListener(this))
                    }
                }
            }
        }
    }

    /**
     * Built on first access from bindEstimation, giving one blink animator per row.
     */
    private val blueBlink by lazy {
        createBlinkAnimator()
    }

    /**
     * Anchors scaling at the right edge and vertical middle so the price text grows leftward.
     */
    class PivotOnLayoutListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            view.pivotX = view.width.toFloat()
            view.pivotY = view.height / 2f
        }
    }

    fun setInfoClickListener(callback: () -> Unit) {
        infoClickCallback = callback
    }

    /**
     * The background and a 200 ms image scale (1.09x when selected) change first. Then _isSelected
     * is stored, and its setter refreshes the info icon.
     */
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.tada_paleblue_a20))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        val scale = if (isSelected) 1.09f else 1.0f
        imageView.animate().cancel()
        imageView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .start()

        _isSelected = isSelected
    }

    companion object {
        /**
         * A mutable value shared by every row, so changing it shifts the price and surge
         * animations of all later binds.
         */
        var animDelay = 200L

        /** The blue blink played on the item's price. */
        fun createBlinkAnimator(view: RideTypeItemView): AnimatorSet = view.createBlinkAnimator()
    }
}
