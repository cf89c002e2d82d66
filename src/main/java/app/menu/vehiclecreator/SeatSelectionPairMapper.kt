/*
 * Pairs each received item with the seats selector view given at construction, so consumers know
 * which selector emitted it.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function

internal class SeatSelectionPairMapper(private val selection: BottomSelectorView) : Function<Any, Pair<BottomSelectorView, Any>> {
    override fun apply(item: Any): Pair<BottomSelectorView, Any> {
        return Pair(selection, item)
    }
}
