/*
 * Renders a ride receipt as a vertical list: an optional bold tip line, one row per receipt line
 * item, a divider, an optional refund row, the total row and a payment method row. Each bind first
 * moves the fee rows currently shown into a pool and then clears the layout, so obtainRow hands
 * those same row views back out before it creates any new one. The tip text view and the divider
 * are not pooled and are rebuilt on every bind.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import app.ride.history.detail.RideHistoryFeeItemView
import app.util.dpToPixels
import app.util.getRidePaymentText
import app.util.formatNumberKorean

import kotlin.math.absoluteValue

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RidePaymentMethodDTO
import kr.co.talvatix.tada.model.RidePaymentProfileDTO
import kr.co.talvatix.tada.model.RideReceipt
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaTextView

class RideHistoryReceiptView : TadaLinearLayout {
    /**
     * Pool of detached fee rows, filled at the start of bindReceipt and drained by obtainRow;
     * nothing clears it, so rows a shorter receipt leaves unused stay here for a later bind.
     */
    private val rowViews : MutableList<RideHistoryFeeItemView> = mutableListOf()

    constructor(context: Context) : super(context) {
        // SHOW_DIVIDER_MIDDLE draws the spacer drawable only between children, never before the
        // first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_ride_history_5dp)
        orientation =VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Same setup as the one-argument constructor, so instances inflated from XML and instances
        // built in code lay out alike.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_ride_history_5dp)
        orientation = VERTICAL
    }

    // Reuses a row detached by the previous bind, or creates a new one
    private fun obtainRow() = rowViews.removeFirstOrNull() ?: RideHistoryFeeItemView(context)

    fun bind(receipt: RideReceipt?, paymentMethod: RidePaymentMethodDTO?, paymentProfile: RidePaymentProfileDTO?, tipText : String? = null) =
        bindReceipt(receipt, paymentMethod, paymentProfile, tipText)

    fun bindReceipt(receipt: RideReceipt?, paymentMethod: RidePaymentMethodDTO?, paymentProfile: RidePaymentProfileDTO?, tipText : String? = null) {
        // Keep the current rows for reuse before clearing the layout
        children
                .filter { it is RideHistoryFeeItemView }
                .map { it as RideHistoryFeeItemView }
                .forEach { rowViews.add(it) }

        // Runs only after the rows above are pooled; the tip view and the divider removed here are
        // dropped.
        removeAllViews()

        val tipMemo = tipText
        // With no tip text the list starts at the first line item; when a tip is given it is
        // always the first child.
        if (null != tipMemo) {
            val simpleView = TadaTextView(context).apply {
                setTypeface(ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold))
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.black))
                maxLines = 1
                text = tipMemo
            }

            // dpToPixels converts the 40 dp top margin and the 15 dp bottom margin to pixels for
            // this context.
            val simpleViewLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.dpToPixels(40)
                bottomMargin = context.dpToPixels(15)
            }

            addView(simpleView, simpleViewLayoutParams)
        }

        val nonNullReceipt = receipt
        // A null receipt leaves only the tip line, or an empty layout when there is no tip either.
        if (nonNullReceipt != null) {
            for (lineItem in nonNullReceipt.lineItem) {
                val view = obtainRow()

                // Discounts are negated so they print as deductions: a DISCOUNT of 3000 becomes
                // -3000, which the string below renders as "- " followed by common_won filled with
                // 3000.
                val priceKRW = if(lineItem.category == RideReceipt.LineItem.Category.DISCOUNT) run {
                    -lineItem.amountKRW
                } else run {
                    lineItem.amountKRW
                }

                view.bindRow(
                    lineItem.name,
                    "${if(priceKRW < 0) "- " else ""}${context.resources.getString(R.string.common_won, priceKRW.absoluteValue.formatNumberKorean())}"
                )

                addView(view)
            }

            // Inflating with attachToRoot false only builds the divider with this layout's params;
            // addView then places it after the last line item.
            addView(LayoutInflater.from(context).inflate(R.layout.ride_history_receipt_divider, this, false))

            val refundAmountKRW = nonNullReceipt.refundAmountKRW
            // The refund is shown as a deduction: a value of 2000 becomes -2000, so the row reads
            // "- " plus 2000, while a negative value would print with no sign.
            if (refundAmountKRW != null) {
                val view = obtainRow()

                view.bindRow(
                    context.getString(R.string.receipt_refund),
                    "${if(-refundAmountKRW.value < 0) "- " else ""}${context.resources.getString(R.string.common_won, (-refundAmountKRW.value).absoluteValue.formatNumberKorean())}"
                )

                addView(view)
            }

            run {
                val view = obtainRow()

                // The total is bound with selected = true; a negative total such as -500 prints as
                // "- " followed by 500.
                val totalPriceKRW = nonNullReceipt.totalPriceKRW
                view.bindRow(
                    context.getString(R.string.receipt_total),
                    "${if(totalPriceKRW < 0) "- " else ""}${context.resources.getString(R.string.common_won, totalPriceKRW.absoluteValue.formatNumberKorean())}",
                    selected = true
                )

                addView(view)
            }

            run {
                val view = obtainRow()

                view.bindRow(
                    context.getString(R.string.billing_history_paymentmethod_title),
                    paymentMethod?.let { it.getRidePaymentText(context) },
                    paymentProfile?.takeIf { it.type == PaymentProfileDTO.AccountType.BUSINESS }?.let { context.getString(R.string.payment_profile_business_format, it.name.orEmpty()) }
                )

                addView(view)
            }
        }
    }
}
