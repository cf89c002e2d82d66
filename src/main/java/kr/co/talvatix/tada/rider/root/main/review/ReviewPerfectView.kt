/*
 * Shows the tip prompt of the review with a row of tip amount buttons and a payment container. Tip
 * buttons push their amount into lastSelectedTipSubject through AmountClickListener. A
 * subscription made in setViewModel turns each amount into the title text, the payment container
 * visibility and the button that looks clicked. Each setViewModel call first emits on
 * viewModelChanges to end the previous subscription, then rebuilds the buttons and subscribes
 * again.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.core.ListenerRegistry
import app.review.TipAmountView
import app.rx.actions.subscribeOnNext
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TipPolicy
import kr.co.talvatix.tada.widget.TadaLinearLayout

class ReviewPerfectView : TadaLinearLayout {
    private val reviewPerfectTextView by viewPropertyFromFactory<TextView>(R.id.review_perfect_content_text)
    private val paymentProfileContainer by viewPropertyFromFactory<PaymentContainerView>(R.id.payment_profile_container)
    private val tipPaymentContent by viewPropertyFromFactory<View>(R.id.tip_payment_content)
    private val tipOptionsContainer by viewPropertyFromFactory<FlexboxLayout>(R.id.tip_options_container)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.review_perfect_view, this)

        ListenerRegistry.notifyListeners(this)
    }

    /**
     * Last tapped tip amount, 0 until a button is tapped; setViewModel does not reset it, so new
     * buttons matching that amount are highlighted again.
     */
    internal val lastSelectedTipSubject = BehaviorSubject.createDefault(0)

    /**
     * Emits once per setViewModel call to complete the previous call's subscription through
     * takeUntil.
     */
    private val viewModelChanges = PublishSubject.create<Unit>()

    val lastSelectedAmountOfTip: Int?
        get() = lastSelectedTipSubject.value

    fun setViewModel(viewModel: ViewModel) {
        // 1. 기사이름 설정
        val drivername = viewModel.driverName
        // 팁 금액들-
        val tipOptions = viewModel.tipPolicy?.amountEntries
        tipOptionsContainer.removeAllViews()
        // Emitted before the new subscription is made, so only the old one ends.
        viewModelChanges.onNext(Unit)

        tipOptions?.forEach { entry ->
            val amount = entry.amount
            TipAmountView(context)
                .apply {
                    this.amount = amount
                    this.setOnClickListener(AmountClickListener(amount, this@ReviewPerfectView))
                }
                .also {
                    tipOptionsContainer.addView(it)
                }
        }
        // The subject replays its current value on subscribe, so the title, container and
        // highlight are set right away.
        lastSelectedTipSubject
            .observeOnMain()
            .untilDetachObservable(this)
            .takeUntil(viewModelChanges)
            .subscribeOnNext {
                val currentTipAmount = it
                // A null or disabled policy gives the praise title whatever the amount; otherwise
                // 1000 gives the title with the driver name and 0 the plain tip title.
                reviewPerfectTextView.text = if (viewModel.tipPolicy?.enabled != true) {
                    context.getString(R.string.review_praise_title)
                } else if (currentTipAmount == null || currentTipAmount != 0) {
                    context.getString(R.string.review_tip_title_with_value, drivername)
                } else {
                    context.getString(R.string.review_tip_title)
                }

                // Payment choice is shown only while a non-zero tip is selected.
                paymentProfileContainer
                    .setVisibleOrGone(currentTipAmount == null || currentTipAmount != 0)

                // Marks the button whose amount equals the selection, e.g. 1000 highlights only
                // the 1000 button, and 0 highlights none unless an entry is 0.
                tipOptionsContainer
                    .children
                    .filterIsInstance<TipAmountView>()
                    .forEach {
                        val amount = it.amount
                        it.setClicked(amount == currentTipAmount)
                    }


            }
        // Set once per call, independent of the selected amount.
        tipPaymentContent.setVisibleOrGone(viewModel.shouldShowTipContent)
    }

    data class ViewModel(
        val driverName: String?,
        val tipPolicy: TipPolicy?,
        val shouldShowTipContent: Boolean
    )
}
