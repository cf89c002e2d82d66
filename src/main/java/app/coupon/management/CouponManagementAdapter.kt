/*
 * Shows a list of rows of three kinds (an empty placeholder, a "no coupon" row and coupon rows)
 * built from `items`, and turns taps on them into selection events. getItemViewType maps each Item
 * to the ordinal of its ViewType. onCreateViewHolder maps that ordinal back through the cached
 * enum array to inflate the matching layout, and onBindViewHolder fills the holder from the item
 * at the same position. Taps push an Optional holding the coupon, or an empty Optional for the
 * deselect row, into couponSelectionSubject, which subscribers read through couponSelections.
 * Assigning `items` is a plain field write, so the caller must trigger the list refresh itself.
 */
package app.coupon.management

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.formatNumberKorean
import app.util.formatTimeMillis
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.viewHolderProperty
import com.google.android.flexbox.FlexboxLayout
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView
import org.threeten.bp.format.DateTimeFormatter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CouponManagementAdapter(
  val isSelectable: Boolean
) : LifecycleViewAdapter<LifecycleViewHolder>() {
  /**
   * A filled Optional means that coupon was picked and an empty Optional means the deselect row
   * was tapped; nothing is emitted for ignored taps.
   */
  val couponSelectionSubject = PublishSubject.create<Optional<CouponDTO>>()
  // Read-only view of the selection events
  val couponSelections: Observable<Optional<CouponDTO>> = couponSelectionSubject.hide()
  /**
   * Positions used by getItemViewType and onBindViewHolder index straight into this list, so it
   * must match what the list was last told to show.
   */
  var items: List<Item> = emptyList()
  /**
   * This array is cached once so that the int returned by getItemViewType can be turned back into
   * the enum without building a new array for each holder.
   */
  private val viewTypes: Array<ViewType> = ViewType.values()

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    return item.viewType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
    return when (viewTypes[viewType]) {
      ViewType.EMPTY -> EmptyViewHolder(inflateView(parent, R.layout.coupon_management_empty_item))
      ViewType.DESELECT -> DeselectViewHolder(inflateView(parent, R.layout.coupon_management_deselect_item))
      ViewType.COUPON -> CouponViewHolder(inflateView(parent, R.layout.coupon_management_item))
    }
  }

  override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    when (holder) {
      is CouponViewHolder -> {
        // The safe cast returns early if the item at this position is not a coupon, which leaves
        // the recycled row showing its previous contents.
        val item = items[position] as? Item.Coupon ?: return
        val context = holder.context
        val coupon = item.coupon
        val isSelected = item.isSelected
        // For DISCOUNT_RATE, maxBenefitAmount goes into the percent string. For DISCOUNT_AMOUNT,
        // the absolute value goes into the won string, with "- " in front when it is negative; for
        // example, -3000 shows as "- " plus the formatted 3000. Any other type shows nothing, and
        // when the minimum differs from the maximum the text is wrapped in the "max" format.
        val benefitText = when (coupon.benefitType) {
          CouponDTO.BenefitType.DISCOUNT_RATE -> context.getString(R.string.common_percent, coupon.maxBenefitAmount)
          CouponDTO.BenefitType.DISCOUNT_AMOUNT -> (if (coupon.maxBenefitAmount >= 0) "" else "- ") + context.resources.getString(R.string.common_won, formatNumberKorean(Math.abs(coupon.maxBenefitAmount)))
          else -> ""
        }.let {
          if (coupon.minBenefitAmount != coupon.maxBenefitAmount) {
            context.getString(R.string.coupon_management_max, it)
          } else {
            it
          }
        }
        holder.benefitText.text = benefitText

        // The count line appears only for coupons usable more than once, and a missing remaining
        // count displays as 0.
        if (coupon.totalUseCount != null && coupon.totalUseCount.value > 1) {
          val remainingText = coupon.remainingUseCount?.value ?: 0
          holder.remainingText.setVisible()
          holder.remainingText.text = context.getString(R.string.coupon_management_remaining_use_count_format, remainingText)
        } else {
          holder.remainingText.setGone()
        }

        holder.nameText.text = coupon.name

        // A bound that is missing becomes an empty string. If both are empty the result is null,
        // so listOfNotNull drops the line; if both dates are equal a single date is shown.
        // Otherwise the range format is used and trimmed of surrounding whitespace, which matters
        // when one side is empty.
        val dateRangeText = (
            (coupon.validAfter?.let { holder.dateFormatter.formatTimeMillis(it.value) } ?: "") to
                (coupon.expiresAt?.let { holder.dateFormatter.formatTimeMillis(it.value) } ?: "")
            ).run {
            when {
              first.isEmpty() && second.isEmpty() -> null
              first == second -> second
              else -> context.getString(R.string.coupon_management_date_range_format, first, second).trim()
            }
          }

        val couponCodeText = "#${coupon.couponCode}"

        // The date line and the condition line are dropped when null, but the coupon code line is
        // always present.
        holder.detailsText.text = listOfNotNull(
          dateRangeText,
          coupon.conditionText?.value,
          couponCodeText
        ).joinToString("\n")

        // Holders are recycled, so the old tags are cleared here; without this, tags from earlier
        // coupons would pile up.
        holder.tagContainer.removeAllViews()
        coupon.availableTypes.forEach { type ->
          val tag = CouponTagView(context)
          tag.setTitle(type)
          val colorRes = if (coupon.isActive) R.color.tada_navy_light else R.color.gray500
          tag.setTitleColor(ContextCompat.getColor(tag.context, colorRes))
          holder.tagContainer.addView(tag)
        }

        val isActive = coupon.isActive
        holder.benefitText.setTextColor(ContextCompat.getColor(context, if (isActive) R.color.tada_navy else R.color.gray500))
        holder.remainingText.setTextColor(ContextCompat.getColor(context, if (isActive) R.color.tada_navy else R.color.gray500))
        holder.nameText.setTextColor(ContextCompat.getColor(context, if (isActive) R.color.black else R.color.gray500))
        holder.checkMark.setVisibleOrGone(isSelected)

        with(holder) {
          // The selected state is checked first, so a selected inactive coupon still gets the
          // selected background.
          itemView.setBackgroundResource(
            if (isSelected) {
              2131230849
            } else if (!isActive) {
              2131230826
            } else {
              2131230822
            }
          )
        }

        // The listener is replaced on every bind so that it captures this coupon. Taps do nothing
        // when the adapter is not selectable or the coupon is inactive.
        holder.itemView.setOnClickListener {
          if (isSelectable && coupon.isActive) {
            couponSelectionSubject.onNext(Optional(coupon))
          }
        }
      }
      is DeselectViewHolder -> {
        val item = items[position] as? Item.Deselect ?: return
        val isSelected = item.isSelected
        with(holder) {
          itemView.setBackgroundResource(
            if (isSelected) {
              2131230849
            } else {
              2131230822
            }
          )
          // Unlike the coupon row, which uses setVisibleOrGone, this row uses
          // setVisibleOrInvisible for its check mark.
          checkMark.setVisibleOrInvisible(isSelected)
        }
        holder.itemView.setOnClickListener {
          // This emits regardless of isSelectable.
          couponSelectionSubject.onNext(Optional<CouponDTO>(null))
        }
      }
    }
  }

  /**
   * Each subtype fixes its own ViewType, which getItemViewType reads.
   */
  sealed class Item(val viewType: ViewType) {
    object EmptyItem : Item(ViewType.EMPTY)
    data class Deselect(val isSelected: Boolean) : Item(ViewType.DESELECT)
    data class Coupon(
      val coupon: CouponDTO,
      val isSelected: Boolean
    ) : Item(ViewType.COUPON)
  }

  /**
   * The ordinals serve as RecyclerView view types, so changing the order changes those ints; they
   * stay consistent within one run.
   */
  enum class ViewType {
    EMPTY,
    DESELECT,
    COUPON,
    ;

    companion object
  }

  inner class EmptyViewHolder(view: View) : LifecycleViewHolder(view)

  inner class CouponViewHolder(view: View) : LifecycleViewHolder(view) {
    val context = view.context
    val benefitText by viewHolderProperty<TadaTextView>(R.id.benefit_text)
    val nameText by viewHolderProperty<TadaTextView>(R.id.name_text)
    val remainingText by viewHolderProperty<TadaTextView>(R.id.remaining_text)
    val detailsText by viewHolderProperty<TextView>(R.id.details_text)
    val checkMark by viewHolderProperty<TadaImageView>(R.id.check_mark)
    val tagContainer by viewHolderProperty<FlexboxLayout>(R.id.ride_type_tag_container)
    /**
     * Each holder builds its own formatter from the pattern in the string resource, using that
     * holder's context.
     */
    val dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.coupon_management_date_format))

    init {
      ListenerRegistry.notifyListeners(this)
    }
  }

  inner class DeselectViewHolder(view: View) : LifecycleViewHolder(view) {
    val checkMark by viewHolderProperty<TadaImageView>(R.id.check_mark)

    init {
      ListenerRegistry.notifyListeners(this)
    }
  }
}
