/*
 * Forwards each click on the add row to the adapter's headerClickRelay.
 */
package app.vehicle.selector

class HeaderClickAction(
    private val holder: VehicleSelectorAdapter.AddViewHolder,
) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        holder.adapter.headerClickRelay.accept(Unit)
    }
}
