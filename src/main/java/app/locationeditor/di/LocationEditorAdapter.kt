/*
 * Displays recent, searched and favorite places in a list and publishes the item a user picks.
 * updateItems swaps the list and redraws it. onBindViewHolder fills each row according to its item
 * kind and attaches an ItemClickListener, which pushes that row's item into selectionSubject.
 * selectItemAtFirst emits into the same subject. isAddFavoritePosition lets decorations find the
 * first favorite that has no place.
 */
package app.locationeditor.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.ui.decoration.ItemDecorationAdapter
import app.util.bindView
import app.util.setInvisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView

class LocationEditorAdapter : LifecycleViewAdapter<LocationEditorAdapter.ItemViewHolder>(),
  ItemDecorationAdapter{

  /**
   * LocationItemDecoration reads this list to size rows. Set it through updateItems, which also
   * calls notifyDataSetChanged; a direct assignment leaves rows stale until the next notify.
   */
  var items: List<PlaceListItem> = emptyList()
  /**
   * A hot subject: each click or selectItemAtFirst call emits the item once, and subscribers that
   * join later miss earlier emissions.
   */
  val selectionSubject = PublishSubject.create<PlaceListItem>()

  /** The clicked (or chosen) items, under the name the view reads. */
  val itemClickSubject: PublishSubject<PlaceListItem> get() = selectionSubject

  /** Replaces the listed items and redraws the list. */
  @android.annotation.SuppressLint("NotifyDataSetChanged")
  fun updateItems(newItems: List<PlaceListItem>) {
    items = newItems
    notifyDataSetChanged()
  }

  /** Chooses the first listed item, as a click on it would; nothing happens on an empty list. */
  fun selectItemAtFirst() {
    items.firstOrNull()?.let { selectionSubject.onNext(it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.location_editor_list_item, parent, false)
    return ItemViewHolder(view)
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    // Lets LifecycleViewAdapter do its per-position binding before this row's content is set.
    super.bind(holder, position)
    val item = items[position]

    // Holders are reused, so the arrow is hidden first and only the favorite branch may show it
    // again.
    holder.discloseIcon.setInvisible()
    when (item) {
      is PlaceListItem.RecentItem -> {
        holder.iconImage.setImageResource(R.drawable.ic_searchlist_restore)
        // Clears the blue tint a reused holder may carry over from a saved-favorite row.
        holder.iconImage.imageTintList = null
        holder.nameTextView.text = item.place.name
        holder.addressTextView.text = item.place.address
      }
      is PlaceListItem.SearchedItem -> {
        holder.iconImage.setImageResource(R.drawable.ic_searchlist_location)
        holder.iconImage.imageTintList = null
        holder.nameTextView.text = item.place.name
        holder.addressTextView.text = item.place.address
      }
      is PlaceListItem.FavoriteItem -> {
        val favoritePlace = item.place
        // A null place marks an empty slot, so the row shows an add or manage prompt instead of a
        // saved place.
        if (favoritePlace != null) {
          holder.nameTextView.text = favoritePlace.name
          holder.addressTextView.text = favoritePlace.location?.address
        } else {
          // Each type maps to its own prompt; for example, HOME with no place shows the
          // location_editor_favorite_add_home string.
          holder.nameTextView.text = when (item.type) {
            FavoritePlaceDTO.Type.CUSTOM -> holder.itemView.context.getString(R.string.location_editor_favorite_management)
            FavoritePlaceDTO.Type.HOME -> holder.itemView.context.getString(R.string.location_editor_favorite_add_home)
            FavoritePlaceDTO.Type.WORK -> holder.itemView.context.getString(R.string.location_editor_favorite_add_work)
          }
          holder.addressTextView.text = null
        }
        holder.iconImage.setImageResource(when (item.type) {
          FavoritePlaceDTO.Type.CUSTOM -> R.drawable.ic_favorite_default
          FavoritePlaceDTO.Type.HOME -> R.drawable.ic_favorite_home
          FavoritePlaceDTO.Type.WORK -> R.drawable.ic_favorite_work
        })
        // Only saved favorites get the blue200 tint; empty slots keep the icon's own colors.
        holder.iconImage.imageTintList = if (favoritePlace != null) ContextCompat.getColorStateList(holder.itemView.context, R.color.blue200) else null
        // Gone rather than invisible, so empty-slot rows collapse to just the name line.
        holder.addressTextView.setVisibleOrGone(favoritePlace != null)
        // The disclose arrow only marks the "manage favorites" entry.
        holder.discloseIcon.setVisibleOrInvisible(item.type == FavoritePlaceDTO.Type.CUSTOM && favoritePlace == null)
      }
    }
    // A new listener on each bind ties the click to the item now shown at this position, not to
    // one from an earlier bind.
    holder.itemView.setOnClickListener(ItemClickListener(this, item))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun isAddFavoritePosition(pos: Int, rv: RecyclerView): Boolean {
    // indexOfFirst gives -1 when no empty favorite exists, and a real position is never -1, so
    // every row then gets false. Otherwise only one position can match.
    return pos == items.indexOfFirst { it is PlaceListItem.FavoriteItem && it.place == null }
  }

  class ItemViewHolder(
    itemView: View
  ): LifecycleViewHolder(itemView) {
      val nameTextView: TadaTextView by bindView(R.id.name)
      val addressTextView: TadaTextView by bindView(R.id.address)
      val iconImage: TadaImageView by bindView(R.id.icon)
      val discloseIcon: TadaImageView by bindView(R.id.disclose)

      init {
        ListenerRegistry.register(this)
      }
    }
}
