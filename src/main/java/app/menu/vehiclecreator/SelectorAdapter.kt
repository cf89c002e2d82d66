/*
 * Builds a header row followed by one option row per item, with each row's view type set to its
 * RowType ordinal. The selection lives in a BehaviorRelay. Each bound option row subscribes to the
 * relay until it is recycled and restyles itself on every emission. A click on an option row
 * pushes that row's item into the relay, so all visible rows update together. BottomSelectorView
 * reads the same relay when the confirm button is clicked.
 */
package app.menu.vehiclecreator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicksWithoutLog
import app.util.setVisibleOrInvisible
import app.util.untilRecycled
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxrelay3.BehaviorRelay

internal class SelectorAdapter(
  val items: List<BottomSelectorView.SelectableItem>,
  val title: String,
  val selectedItem: BottomSelectorView.SelectableItem?
) : LifecycleViewAdapter<LifecycleViewHolder>() {

  /**
   * Seeded with the initial item, it replays that item to each row as the row binds. When the
   * initial item is null the relay starts empty, so no row is highlighted until a click.
   */
  val selectedItemRelay: BehaviorRelay<BottomSelectorView.SelectableItem> =
    selectedItem ?.let { BehaviorRelay.createDefault(it) } ?: BehaviorRelay.create()

  /**
   * The header sits at position 0 and item i at position i + 1; for example, 3 items give 4 rows.
   */
  private val rows = listOf(HeaderRow) + items.map(::Option)

  init {
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return rows.size
  }

  override fun getItemViewType(position: Int): Int {
    // HEADER maps to 0 and OPTION to 1; fromViewType reverses this mapping.
    return rows[position].type.ordinal
  }

  override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
    bind(holder, position)

    when (holder) {
      is HeaderViewHolder -> {
        holder.textView.text = title
      }
      is OptionViewHolder -> {

        // Only option rows carry an item; any other row leaves the holder unstyled.
        val item = (rows[position] as? Option)?.item ?: return

        holder.textView.text = item.toString()

        // Rows match on value, so a different object with an equal value still counts as selected.
        // Background, text colour, font and check mark all switch together.
        selectedItemRelay.hide().untilRecycled(holder).subscribeBy(onNext = { selectedItem ->
          val isSelected = selectedItem.value == item.value

          holder.container.setBackgroundColor(
            ContextCompat.getColor(holder.context, if (isSelected) R.color.blue50_a50 else R.color.transparent)
          )

          holder.textView.setTextColor(
            ContextCompat.getColorStateList(holder.context, if (isSelected) R.color.tada_blue else R.color.gray900)
          )

          holder.textView.typeface = ResourcesCompat.getFont(
            holder.context,
            if (isSelected) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular
          )

          holder.checkMark.setVisibleOrInvisible(isSelected)
        })

        // Tapping an already selected row emits it again, and every row restyles to the same
        // state.
        holder.itemView.clicksWithoutLog()
          .untilRecycled(holder)
          .subscribeBy(onNext = { selectedItemRelay.accept(item) })
      }
      else -> /* no-op */
        Unit
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
    val viewHolder: LifecycleViewHolder = when (RowType.fromViewType(viewType)) {
      RowType.HEADER -> HeaderViewHolder(
        inflateView(parent, R.layout.vehicle_creator_bottom_selector_header)
      )
      RowType.OPTION -> OptionViewHolder(
        inflateView(parent, R.layout.vehicle_creator_bottom_selector_item)
      )
    }

    return viewHolder
  }

  inner class HeaderViewHolder(view: View) : LifecycleViewHolder(view) {

    val textView: TextView by viewHolderProperty(R.id.text)

    init {
      ListenerRegistry.notifyListeners(this)
    }
  }

  inner class OptionViewHolder(view: View) : LifecycleViewHolder(view) {

    /**
     * Kept for the colour and font lookups made on each relay emission.
     */
    val context: Context = view.context

    val container: TadaFrameLayout by viewHolderProperty(R.id.container)

    val textView: TextView by viewHolderProperty(R.id.text)

    val checkMark: View by viewHolderProperty(R.id.check_mark)

    init {
      ListenerRegistry.notifyListeners(this)
    }
  }

  abstract class Row(val type: RowType)

  object HeaderRow : Row(RowType.HEADER)

  data class Option(val item: BottomSelectorView.SelectableItem) : Row(RowType.OPTION)

  enum class RowType {
    HEADER,
    OPTION;

    companion object {

      /**
       * Indexes the enum by ordinal, so only 0 and 1 are valid view types.
       */
      fun fromViewType(viewType: Int): RowType = values()[viewType]
    }
  }
}
