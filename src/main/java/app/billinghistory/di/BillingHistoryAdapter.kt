/*
 * Shows subscription billing records as list rows, with one billing_history_item view per record.
 * onCreateViewHolder inflates a row. Its ViewHolder looks up the text views through
 * viewHolderProperty and builds a date formatter from a string resource. onBindViewHolder then
 * takes the record at the row's position and fills in the product name, the price in won, the card
 * text, the charge date and the validity range.
 */
package app.billinghistory.di

import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.formatNumberKorean
import app.util.formatTimeMillis
import app.util.toFormattedCardText
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserSubscriptionBillingDTO
import kr.co.talvatix.tada.widget.TadaTextView
import org.threeten.bp.format.DateTimeFormatter

class BillingHistoryAdapter : LifecycleViewAdapter<BillingHistoryAdapter.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder both read this list, so assigning a new list changes which
     * record each position indexes.
     */
    var billingItems: List<UserSubscriptionBillingDTO> = listOf()

    override fun getItemCount(): Int = billingItems.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class binding runs before any of the row's fields are filled.
        super.bind(holder, position)
        val dto = billingItems[position]
        holder.nameText.text = dto.subscriptionProductName
        holder.costText.text = holder.context.getString(R.string.common_won, dto.receipt?.price?.formatNumberKorean())
        holder.paymentMethodText.text = dto.paymentMethod?.card?.toFormattedCardText(holder.context)
        // When chargedAt is missing, the text is set to null rather than to a formatted date.
        holder.chargedDateText.text = dto.chargedAt?.let { holder.formatter.formatTimeMillis(it.value) }

        // A missing start or end becomes an empty string, so the range format still receives both
        // arguments.
        val from = dto.validAfter?.let { holder.formatter.formatTimeMillis(it.value) } ?: ""
        val to = dto.expiresAt?.let { holder.formatter.formatTimeMillis(it.value) } ?: ""
        holder.periodText.text = holder.context.getString(R.string.billing_history_date_range_format, from, to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.billing_history_item))
    }

    class ViewHolder(view: View) : LifecycleViewHolder(view) {
        val context = itemView.context
        val nameText: TadaTextView by viewHolderProperty(viewId = R.id.name)
        val costText: TadaTextView by viewHolderProperty(viewId = R.id.cost)
        val paymentMethodText: TadaTextView by viewHolderProperty(viewId = R.id.payment_method)
        val chargedDateText: TadaTextView by viewHolderProperty(viewId = R.id.charged_at)
        val periodText: TadaTextView by viewHolderProperty(viewId = R.id.period)
        /**
         * The formatter is built once per holder, and every later bind reuses the pattern read
         * from the string resource.
         */
        val formatter = DateTimeFormatter.ofPattern(context.getString(R.string.billing_history_cell_date_format));

        init {
            // Runs after the property initializers above, so each listener receives a holder whose
            // formatter and context are already set.
            ListenerRegistry.notifyListeners(this)
        }
    }
}
