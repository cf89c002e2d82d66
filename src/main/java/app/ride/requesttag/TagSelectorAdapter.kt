/*
 * Shows header and tag rows in a RecyclerView. Each tag row gets a localized label, and
 * TagStateBinder restyles it from the shared selectedTags relay. Clicks are reported on the shared
 * tagClicks relay. The selection comes in only through selectedTags and goes out only through
 * tagClicks, so the adapter never changes the selection itself.
 */
package app.ride.requesttag

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.bindView
import app.util.untilRecycled
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_BYPASSING_ROUTE
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.CUSTOM
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_TOO_MUCH_TALKER
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_UNCLEAN
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_UNKIND
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_WILD_DRIVING
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaLinearLayout

class TagSelectorAdapter : LifecycleViewAdapter<LifecycleViewHolder>() {

    /**
     * Row model. Each item carries its ItemType so that getItemViewType can return that type's
     * ordinal.
     */
    sealed class Item(val type: ItemType) {

        object HeaderItem : Item(ItemType.HEADER)

        data class Tag(val tag: RideUserRequestTag) : Item(ItemType.TAG)
    }

    /**
     * Header rows get no binding here beyond the shared bind call.
     */
    inner class HeaderViewHolder(itemView: View) : LifecycleViewHolder(itemView)

    inner class TagViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

        /**
         * Last selection state written by TagStateBinder for this row.
         */
        var selected: Boolean = false

        val container: TadaLinearLayout by bindView(R.id.container)

        val checkMark: TadaImageView by bindView(R.id.check_mark)

        val textView: TextView by bindView(R.id.text)

        val context: Context
            get() = itemView.context

        /**
         * Points at the adapter's one relay, so clicks from every holder merge into a single
         * stream.
         */
        val tagClicks: PublishRelay<RideUserRequestTag>
            get() = this@TagSelectorAdapter.tagClicks

        init {
            ListenerRegistry.notifyListeners(this)
        }
    }

    enum class ItemType {
        HEADER, TAG;

        companion object {
            /**
             * Turns a view type from getItemViewType back into an ItemType. A value outside 0..1
             * throws an index exception.
             */
            fun fromOrdinal(ordinal: Int): ItemType = values()[ordinal]
        }
    }

    /**
     * BehaviorRelay replays the latest set to each newly bound row, so the row is styled at once.
     * Before the first value arrives, rows keep their layout look.
     */
    val selectedTags: BehaviorRelay<Set<RideUserRequestTag>> = BehaviorRelay.create()

    /**
     * PublishRelay delivers only to current subscribers, so clicks made before anyone subscribes
     * are lost.
     */
    val tagClicks: PublishRelay<RideUserRequestTag> = PublishRelay.create()

    /**
     * getItemCount and getItemViewType read this list directly, so a new list needs an adapter
     * notify before the RecyclerView shows it.
     */
    var items: List<Item> = emptyList()

    var tags: List<RideUserRequestTag> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        bind(holder, position)

        if (holder is TagViewHolder) {
            run {
                val item = items[position]

                // A tag holder bound at a non-Tag position is left without label, styling or click
                // listener instead of failing.
                if (item !is Item.Tag) return@run
                val tag = item.tag
                // The when has no else branch, so every tag value needs a label resource here or
                // the code does not compile.
                holder.textView.text = holder.context.getString(
                    when (tag) {
                        NO_WILD_DRIVING -> R.string.request_tag_driving
                        NO_UNKIND -> R.string.request_tag_kindness
                        NO_UNCLEAN -> R.string.request_tag_smoking
                        NO_TOO_MUCH_TALKER -> R.string.request_tag_quiet
                        NO_BYPASSING_ROUTE -> R.string.request_tag_route
                        CUSTOM -> R.string.review_reason_tag_custom
                    }
                )

                // Ties the styling subscription to the holder through untilRecycled. With
                // BehaviorRelay, the current selection, if there is one, is applied straight away.
                selectedTags.untilRecycled(holder).subscribeBy(onNext = TagStateBinder(holder, tag))

                // setOnClickListener replaces any earlier listener, so a rebound holder reports
                // only its new tag.
                holder.itemView.setOnClickListener(TagClickListener(holder, tag))
            }
        }
    }

    /**
     * Inflates the layout that matches the view type produced by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder =
        when (ItemType.fromOrdinal(viewType)) {
            ItemType.HEADER -> HeaderViewHolder(
                inflateView(parent, R.layout.request_tag_selector_header)
            )
            ItemType.TAG -> TagViewHolder(
                inflateView(parent, R.layout.request_tag_selector_item)
            )
        }
}
