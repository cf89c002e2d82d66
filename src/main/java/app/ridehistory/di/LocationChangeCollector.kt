package app.ridehistory.di

import app.util.getStatusTimeMillis
import app.util.toGenericRideCompact
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView

class LocationChangeCollector(private val callback: RideHistoryView.BindViewCallback) {
    // The previous state value.
    var previousState: RideHistoryAdapter.RideHistoryItem? = null
    // The current state value.
    var currentState: RideHistoryAdapter.RideHistoryItem? = null

    /**
     * Uses the stored fields instead of arguments.
     */
    fun collectStored(): RideHistoryAdapter.RideHistoryItem? {
        return collect(previousState, currentState)
    }

    operator fun invoke(previousState: RideHistoryAdapter.RideHistoryItem?, currentState: RideHistoryAdapter.RideHistoryItem?): RideHistoryAdapter.RideHistoryItem? {
        return collect(previousState, currentState)
    }

    /**
     * Returns a date header when the current ride's date differs from the previous item's,
     * EmptyItem when both are null, and otherwise null. A previous item that is not a RideItem
     * gives no date, so any dated ride gets a header. A ride with no status time never gets one.
     */
    private fun collect(previousState: RideHistoryAdapter.RideHistoryItem?, currentState: RideHistoryAdapter.RideHistoryItem?): RideHistoryAdapter.RideHistoryItem? {
        var result: RideHistoryAdapter.RideHistoryItem? = null
        if (currentState is RideHistoryAdapter.RideHistoryItem.Ride) {
            // 이전에 추가한 ride의 날짜
            val beforeDate = ((previousState as? RideHistoryAdapter.RideHistoryItem.Ride)?.ride)
                    ?.let { it.toGenericRideCompact().getStatusTimeMillis() }
                    ?.let { callback.view.formatRideDate(it) }

            // 추가할 ride의 날짜
            val currentDate = currentState.ride.toGenericRideCompact().getStatusTimeMillis()
                    ?.let { callback.view.formatRideDate(it) }

            // 이전 ride 의 날짜와 현재 ride 의 날짜가 다르다면 새로운 날자 헤더가 필여하다.
            if (beforeDate != currentDate && currentDate != null) {
                result = RideHistoryAdapter.RideHistoryItem.Divider(currentDate)
            }
        } else if (previousState == null && currentState == null) {
            // 이전 상태가 무의미한 상태이고, 현재 상태도 무의미한 상태일 경우 '빈 상태' 를 알리는 아이템을 만든다.
            result = RideHistoryAdapter.RideHistoryItem.EmptyItem
        }

        return result
    }
}
