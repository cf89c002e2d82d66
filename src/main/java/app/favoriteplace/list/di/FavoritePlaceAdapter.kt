/*
 * Shows favorite places in a RecyclerView, with an extra "add" row, and turns taps into Rx event
 * streams. The caller fills `items` with `Item` values. `getItemViewType` sends each one's
 * `ViewType` ordinal, `onCreateViewHolder` maps that number back through `viewTypes` to inflate
 * the matching holder, and `onBindViewHolder` fills the holder and sets click listeners. Those
 * listeners push into private subjects, which subscribers reach only through the hidden
 * `itemTaps`, `addEvents` and `deleteEvents` streams.
 */
package app.favoriteplace.list.di

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.getNameOrAddress
import app.util.setVisibleOrGone
import app.util.viewHolderProperty
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.FavoritePlaceDTO

import io.reactivex.rxjava3.subjects.PublishSubject

class FavoritePlaceAdapter : LifecycleViewAdapter<LifecycleViewHolder>() {

    enum class ViewType {
        PLACE, ADD;

        companion object
    }

    sealed class Item(val viewType: ViewType) {

        data class Place(val placeItem: FavoritePlaceItem,
                         val isDeletionEnabled: Boolean)
            : Item(ViewType.PLACE)

        object AddItem : Item(ViewType.ADD)

    }

    /**
     * A plain var: assigning a new list here does nothing else, so the redraw has to be triggered
     * from outside.
     */
    var items = emptyList<Item>()

    /**
     * A PublishSubject only reaches subscribers present at emission time, so a tap made before
     * anyone subscribes is dropped.
     */
    private val itemTapSubject = PublishSubject.create<FavoritePlaceItem>()

    private val addEventSubject = PublishSubject.create<Unit>()

    private val deleteEventSubject = PublishSubject.create<FavoritePlaceItem>()

    /**
     * hide() hands out a read-only Observable, so outside code can listen but cannot push its own
     * events.
     */
    val itemTaps: Observable<FavoritePlaceItem> = itemTapSubject.hide()

    val addEvents: Observable<Unit> = addEventSubject.hide()

    val deleteEvents: Observable<FavoritePlaceItem> = deleteEventSubject.hide()

    @Suppress("UNCHECKED_CAST")
    private val viewTypes = ViewType::class.java.enumConstants as Array<ViewType>

    override fun getItemCount(): Int = items.size

    /**
     * For example, an AddItem at any position yields ADD's ordinal, 1.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        holder as LifecycleViewHolder
        super.onBindViewHolder(holder, position)

        when (holder) {
            is PlaceViewHolder -> {
                // If the item at this position is not a Place, binding stops here and the holder
                // keeps its previous contents.
                val item = (items[position] as? Item.Place) ?: return
                val placeItem = item.placeItem
                val isDeletionEnabled = item.isDeletionEnabled
                // The place's own name wins. Without a place or a name, HOME and WORK get a fixed
                // label and CUSTOM gets an empty title.
                val title = placeItem.place?.name ?: when (placeItem.type) {
                    FavoritePlaceDTO.Type.CUSTOM -> ""
                    FavoritePlaceDTO.Type.HOME -> holder.context.getString(R.string.common_home)
                    FavoritePlaceDTO.Type.WORK -> holder.context.getString(R.string.common_work)
                }
                holder.titleText.text = title
                // Falls back to the placeholder text when the place, its location or the
                // name-or-address value is null.
                val subtitle = placeItem.place?.location?.getNameOrAddress()
                        ?: holder.context.getString(R.string.favorite_place_management_poi_placeholder)
                holder.subtitleText.text = subtitle
                val image = when (placeItem.type) {
                    FavoritePlaceDTO.Type.CUSTOM -> R.drawable.ic_favorite_default
                    FavoritePlaceDTO.Type.HOME -> R.drawable.ic_favorite_home
                    FavoritePlaceDTO.Type.WORK -> R.drawable.ic_favorite_work
                }
                holder.iconView.setImageResource(image)

                holder.deleteButton.setVisibleOrGone(isDeletionEnabled)
                // Listeners are replaced on every bind, so a recycled holder always emits the item
                // it currently shows.
                holder.deleteButton.setOnClickListener { deleteEventSubject.onNext(placeItem) }

                holder.itemView.setOnClickListener {
                    itemTapSubject.onNext(item.placeItem)
                }
            }
            is AddViewHolder -> {
                holder.itemView.setOnClickListener {
                    addEventSubject.onNext(Unit)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (viewTypes[viewType]) {
            ViewType.PLACE -> PlaceViewHolder(inflateView(parent, R.layout.favorite_place_item))
            ViewType.ADD -> AddViewHolder(inflateView(parent, R.layout.favorite_place_add_item))
        }
    }

    inner class PlaceViewHolder(view: View) : LifecycleViewHolder(view) {

        val context: Context = view.context

        val titleText: TextView by viewHolderProperty(R.id.title_text)

        val subtitleText: TextView by viewHolderProperty(R.id.subtitle_text)

        val iconView: ImageView by viewHolderProperty(R.id.icon)

        val deleteButton: Button by viewHolderProperty(R.id.btn_delete)

        init {
            ListenerRegistry.notifyListeners(this)
        }

    }

    inner class AddViewHolder(view: View) : LifecycleViewHolder(view)

}
