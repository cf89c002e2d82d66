/*
 * RecyclerView adapter for the vehicle selector, driven by a flat items list of header, vehicle
 * and add rows. Each item's ViewType ordinal serves as the RecyclerView view type, and
 * onCreateViewHolder maps that int back to a layout and holder class. On bind, a vehicle row
 * subscribes to selectedVehicleRelay to restyle itself and publishes its own id when clicked. The
 * add row publishes clicks to headerClickRelay. Every subscription is tied to its holder with
 * untilRecycled.
 */
package app.vehicle.selector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.clicksWithoutLog
import app.util.untilRecycled
import app.util.viewHolderProperty
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.widget.TadaLinearLayout

class VehicleSelectorAdapter(
    val selectedVehicleId: String? = null,
) : LifecycleViewAdapter<LifecycleViewHolder>() {
    var enabled = false
    var vehicles: List<UserVehicleDTO> = emptyList()
    /**
     * Source for getItemCount and getItemViewType; bind positions index directly into this list.
     */
    var items: List<Item> = emptyList()
    /**
     * A BehaviorRelay replays the latest selected id to each newly bound vehicle row, so a rebound
     * row shows the current selection at once. Until an id is pushed, rows keep their inflated
     * look.
     */
    val selectedVehicleRelay = BehaviorRelay.create<String>()
    /**
     * A PublishRelay, so add-row clicks reach only current subscribers and are never replayed.
     */
    val headerClickRelay = PublishRelay.create<Unit>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type int, and fromOrdinal reverses it. Reordering the
        // ViewType constants changes these ints.
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        bind(holder, position)
        when (holder) {
            is VehicleViewHolder -> {
                // The safe cast leaves a vehicle holder unbound if it is paired with a non-vehicle
                // item, instead of throwing.
                val item = items[position] as? Item.Vehicle
                if (item != null) {
                    val vehicle = item.vehicle
                    holder.licensePlateText.text = vehicle.licensePlate
                    // Example: gear AUTO, 4 seats, manufacturer X and model Y give the auto label,
                    // the formatted seats text and "X Y", joined with a spaced bullet. A null
                    // gearType yields null, and listOfNotNull drops it, leaving two parts.
                    holder.descriptionText.text = listOfNotNull(
                        when (vehicle.gearType) {
                            UserVehicleDTO.GearType.MANUAL -> holder.context.getString(R.string.vehicle_gear_type_manual)
                            UserVehicleDTO.GearType.AUTO -> holder.context.getString(R.string.vehicle_gear_type_auto)
                            null -> null
                        },
                        holder.context.getString(R.string.vehicle_seats_format, vehicle.seats),
                        "${vehicle.manufacturer} ${vehicle.model}",
                    ).joinToString("  ∙  ")

                    // hide() exposes only the Observable side, so the handler cannot push into the
                    // relay. The subscription first receives the current id, then each later
                    // change.
                    selectedVehicleRelay
                        .hide()
                        .untilRecycled(holder)
                        .subscribeBy(onNext = SelectionStateUpdater(holder, vehicle))

                    // Each bind adds a new click subscription; untilRecycled ends it when the
                    // holder is recycled.
                    holder.itemView
                        .clicksWithoutLog()
                        .untilRecycled(holder)
                        .subscribeBy(onNext = VehicleSelectClickAction(holder, vehicle))
                }
            }

            is AddViewHolder -> {
                holder.itemView
                    .clicksWithoutLog()
                    .untilRecycled(holder)
                    .subscribeBy(onNext = HeaderClickAction(holder))
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // fromOrdinal indexes values(), so an out-of-range view type throws
        // ArrayIndexOutOfBoundsException.
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.HEADER -> HeaderViewHolder(parent.inflateView(R.layout.vehicle_selector_header))
            ViewType.VEHICLE -> VehicleViewHolder(parent.inflateView(R.layout.vehicle_selector_item))
            ViewType.ADD -> AddViewHolder(parent.inflateView(R.layout.vehicle_selector_item_new))
        }
    }

    enum class ViewType {
        HEADER, VEHICLE, ADD;

        companion object {
            fun fromOrdinal(ordinal: Int): ViewType = values()[ordinal]
        }
    }

    /**
     * Each subclass fixes its ViewType, so the items list alone decides which holder and layout
     * each position gets.
     */
    sealed class Item(val type: ViewType) {
        object HeaderItem : Item(ViewType.HEADER)
        data class Vehicle(val vehicle: UserVehicleDTO) : Item(ViewType.VEHICLE)
        object AddItem : Item(ViewType.ADD)
    }

    /**
     * Header rows have no bindings or subscriptions in onBindViewHolder.
     */
    inner class HeaderViewHolder(view: View) : LifecycleViewHolder(view)

    inner class VehicleViewHolder(view: View) : LifecycleViewHolder(view) {
        val container by viewHolderProperty<TadaLinearLayout>(R.id.container)
        val licensePlateText by viewHolderProperty<TextView>(R.id.license_plate_text)
        val descriptionText by viewHolderProperty<TextView>(R.id.description_text)
        val checkMark by viewHolderProperty<View>(R.id.check_mark)

        init {
            ListenerRegistry.notifyListeners(this)
        }

        val context: Context
            get() = itemView.context

        /**
         * Written by SelectionStateUpdater on each selected-id emission and read there to pick the
         * row's colors and font.
         */
        var selected = false

        // Gives the selection and click handlers access to the enclosing adapter's relays.
        val adapter: VehicleSelectorAdapter
            get() = this@VehicleSelectorAdapter
    }

    inner class AddViewHolder(view: View) : LifecycleViewHolder(view) {
        // Gives the click handler access to the enclosing adapter's relays.
        val adapter: VehicleSelectorAdapter
            get() = this@VehicleSelectorAdapter
    }
}
