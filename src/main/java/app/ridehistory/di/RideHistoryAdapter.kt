/*
 * Shows a paged ride history as ride rows, date dividers and an empty-state row. Each item's
 * ItemType ordinal is its RecyclerView view type, so onCreateViewHolder inflates one layout per
 * type and onBindViewHolder casts the item and holder back to the matching classes. Binding a ride
 * fills its type, route, coupon and signed price, and sends taps on the row to rideClickSubject.
 * DIFF_CALLBACK lets the list keep rows whose ride id or divider date is unchanged.
 */
package app.ridehistory.di

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry as ViewHolderRegistry
import app.lifecycle.LifecycleViewHolder
import app.lifecycle.ScopedRecyclerAdapter
import app.lifecycle.ViewHolderState
import app.util.bindView
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.formatNumberKorean
import app.util.setGone
import app.util.setVisible
import app.util.toGenericRideCompact
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserCompactRideDTO
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView
import androidx.recyclerview.widget.DiffUtil

class RideHistoryAdapter : ScopedRecyclerAdapter<RideHistoryAdapter.RideHistoryItem, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * Emits the ride of each tapped row; a PublishSubject reaches only the subscribers that are
     * attached when the tap happens.
     */
    val rideClickSubject = PublishSubject.create<UserCompactRideDTO>()

    val rideClicksSubject: PublishSubject<UserCompactRideDTO> get() = rideClickSubject

    sealed class RideHistoryItem(val type: ItemType) {
        enum class ItemType {
            EMPTY,
            RIDE,
            DIVIDER,
            ;

            /**
             * The ordinal doubles as the view type, and fromViewTypeInt reads it back the same
             * way: EMPTY is 0, RIDE is 1 and DIVIDER is 2, so 2 maps back to DIVIDER.
             */
            val viewTypeInt: Int get() = ordinal

            companion object {
                /**
                 * A value outside 0..2 throws ArrayIndexOutOfBoundsException.
                 */
                fun fromViewTypeInt(viewTypeInt: Int): ItemType = values()[viewTypeInt]
            }
        }

        data class Ride(val ride: UserCompactRideDTO) : RideHistoryAdapter.RideHistoryItem(ItemType.RIDE)
        object EmptyItem : RideHistoryAdapter.RideHistoryItem(ItemType.EMPTY)
        data class Divider(val dateString: String) : RideHistoryAdapter.RideHistoryItem(ItemType.DIVIDER)
    }

    inner class RideViewHolder(view: View) : LifecycleViewHolder(view) {
        val rideType: TextView by bindView(R.id.ride_type)
        val routeView: RideHistoryRouteView by bindView(R.id.route)
        val couponName: TextView by bindView(R.id.coupon_name)
        val price: TextView by bindView(R.id.price)

        init {
            // Each holder registers itself with ViewHolderRegistry as soon as it is created.
            ViewHolderRegistry.register(this)
        }
    }

    inner class DividerViewHolder(view: View) : LifecycleViewHolder(view) {
        val date: TextView by bindView(R.id.date)

        init {
            ViewHolderRegistry.register(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position whose item is null has no type, so this throws IllegalStateException.
        return getItem(position)?.type?.viewTypeInt ?: throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LifecycleViewHolder
        // BIND is pushed before the null check, so a holder whose item is null still receives BIND
        // but keeps its old contents.
        viewHolder.lifecycleSubject.onNext(ViewHolderState.BIND)
        val item = getItem(position) ?: return
        when (item.type) {
            RideHistoryItem.ItemType.RIDE -> {
                // These casts match because this position's view type came from the same item's
                // type.
                val (ride) = item as RideHistoryItem.Ride
                val rideHolder = viewHolder as RideViewHolder
                // Shows the described type's name, and falls back to the raw type when there is no
                // description.
                rideHolder.rideType.text = ride.typeDescription?.name ?: ride.type
                rideHolder.routeView.bindRide(ride.toGenericRideCompact(), RideHistoryRouteView.RouteStyle.COMPACT)
                // The coupon line shows only when a coupon exists and the ride has a receipt;
                // otherwise it is removed from the layout.
                if (ride.coupon != null && ride.hasReceipt) {
                    rideHolder.couponName.text = rideHolder.itemView.resources.getString(R.string.ride_history_coupon_applied, ride.coupon?.name)
                    rideHolder.couponName.setVisible()
                } else {
                    rideHolder.couponName.setGone()
                }

                // A missing total counts as 0 and is shown without a sign.
                val price = ride.totalPriceKRW?.value ?: 0
                val priceStr = StringBuilder().apply {
                    with(rideHolder) {
                        with(itemView.context) {
                            // A negative total gets a leading "- " and its absolute value is
                            // formatted, so -3000 becomes "- " followed by the common_won text for
                            // 3000.
                            append(if (price >= 0) {
                                ""
                            } else {
                                "- "
                            })
                            append(resources.getString(R.string.common_won,
                                                       Math.abs(price).formatNumberKorean()))
                        }
                    }
                }.toString()

                rideHolder.price.text = rideHolder.itemView.resources.getString(R.string.common_arrow_right, priceStr)
                rideHolder.itemView.clicksWithoutLog().subscribeBy(onNext = { rideClickSubject.onNext(ride) })
            }
            RideHistoryItem.ItemType.DIVIDER -> {
                val (dateString) = item as RideHistoryItem.Divider
                val dividerHolder = viewHolder as DividerViewHolder
                dividerHolder.date.text = dateString
            }
            RideHistoryItem.ItemType.EMPTY -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The exhaustive when gives each type exactly one layout; the empty row uses a plain
        // LifecycleViewHolder.
        return when (RideHistoryItem.ItemType.fromViewTypeInt(viewType)) {
            RideHistoryItem.ItemType.RIDE -> RideViewHolder(inflateView(parent, R.layout.ride_history_ride_item))
            RideHistoryItem.ItemType.DIVIDER -> DividerViewHolder(inflateView(parent, R.layout.ride_history_divider_daily))
            RideHistoryItem.ItemType.EMPTY -> LifecycleViewHolder(inflateView(parent, R.layout.ride_history_empty))
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RideHistoryItem>() {
            override fun areItemsTheSame(oldItem: RideHistoryItem, newItem: RideHistoryItem): Boolean {
                // Items of different types are never the same row, and this check keeps the casts
                // below valid.
                if (oldItem.type != newItem.type) {
                    return false
                }
                // Rides match by id and dividers by date text; the empty type always matches
                // itself.
                return when (oldItem.type) {
                    RideHistoryItem.ItemType.RIDE -> {
                        (oldItem as RideHistoryItem.Ride).ride.id == (newItem as RideHistoryItem.Ride).ride.id
                    }
                    RideHistoryItem.ItemType.DIVIDER -> {
                        (oldItem as RideHistoryItem.Divider).dateString == (newItem as RideHistoryItem.Divider).dateString
                    }
                    else -> true
                }

            }

            /**
             * Items are data classes (or the one empty object), so equal items show the same content.
             */
            override fun areContentsTheSame(oldItem: RideHistoryItem, newItem: RideHistoryItem): Boolean = oldItem == newItem
        }
    }
}
