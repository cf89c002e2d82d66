/*
 * A recycler adapter for the vehicle screen that shows a header, vehicle rows and an add row,
 * taken from items. getItemViewType gives the ItemType ordinal, and onCreateViewHolder turns it
 * back into a holder kind. Binding fills each vehicle row's text and turns delete and add taps
 * into events on two relays.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.clicksWithoutLog
import app.util.untilRecycled
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import com.jakewharton.rxrelay3.PublishRelay

class VehicleListAdapter : LifecycleViewAdapter<LifecycleViewHolder>() {
  /**
   * Callers set this list from outside. Replacing it does not redraw anything, so
   * notifyDataSetChanged must follow.
   */
  var items: List<ListItem> = emptyList()

  override fun getItemCount() = items.size

  /**
   * onCreateViewHolder decodes this ordinal through ItemType.values(), so both sides use the same
   * enum order.
   */
  override fun getItemViewType(position: Int) = items[position].type.ordinal

  /**
   * Emits the id of the vehicle whose delete button was tapped.
   */
  val vehicleClicks = PublishRelay.create<String>()
  val addClicks = PublishRelay.create<Unit>()

  override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
    bind(holder, position)

    when (holder) {
      is VehicleViewHolder -> {
        // Returns early when the item at this position is not a vehicle item.
        val vehicle = (items[position] as? ListItem.VehicleItem)?.vehicle ?: return

        holder.licenseText.text = vehicle.licensePlate

        // Joins the gear label, the seat text and the manufacturer and model with a spaced bullet.
        // A null gearType drops the first part, giving two parts instead of three.
        holder.descriptionText.text = listOfNotNull(
          when (vehicle.gearType) {
            null -> null
            UserVehicleDTO.GearType.AUTO -> holder.context.getString(R.string.vehicle_gear_type_auto)
            UserVehicleDTO.GearType.MANUAL -> holder.context.getString(R.string.vehicle_gear_type_manual)
          },
          holder.context.getString(R.string.vehicle_seats_format, vehicle.seats),
          "${vehicle.manufacturer} ${vehicle.model}"
        ).joinToString("  \u2219  ")

        // Each bind makes a new subscription tied to the holder through untilRecycled. Each tap
        // sends this row's vehicle id.
        holder.deleteButton.clicksWithoutLog()
          .untilRecycled(holder)
          .subscribeBy(onNext = { vehicleClicks.accept(vehicle.id) })
      }
      is AddViewHolder -> {
        // A tap anywhere on the add row emits Unit on addClicks.
        holder.itemView.clicksWithoutLog()
          .untilRecycled(holder)
          .subscribeBy(onNext = { addClicks.accept(Unit) })
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    when (ItemType.values()[viewType]) {
      ItemType.HEADER -> HeaderViewHolder(parent.inflateView(R.layout.vehicle_management_header))
      ItemType.VEHICLE -> VehicleViewHolder(parent.inflateView(R.layout.vehicle_management_item))
      ItemType.ADD -> AddViewHolder(parent.inflateView(R.layout.vehicle_management_add))
    }

  enum class ItemType {
    HEADER, VEHICLE, ADD
  }

  sealed class ListItem(val type: ItemType) {
    object HeaderItem : ListItem(ItemType.HEADER)
    object AddItem : ListItem(ItemType.ADD)
    data class VehicleItem(val vehicle: UserVehicleDTO) : ListItem(ItemType.VEHICLE)
  }

  inner class HeaderViewHolder(view: View) : LifecycleViewHolder(view)

  inner class AddViewHolder(view: View) : LifecycleViewHolder(view)

  inner class VehicleViewHolder(view: View) : LifecycleViewHolder(view) {
    val context: Context get() = itemView.context

    val licenseText by viewHolderProperty<TextView>(R.id.license_plate_text)
    val descriptionText by viewHolderProperty<TextView>(R.id.description_text)
    val deleteButton by viewHolderProperty<TextView>(R.id.btn_delete)

    init {
      ListenerRegistry.notifyListeners(this)
    }
  }
}
