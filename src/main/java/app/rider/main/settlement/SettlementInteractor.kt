package app.rider.main.settlement

/**
 * The settlement prompt's callbacks to its parent: dismissed, or done settling.
 */
interface SettlementInteractor {
    interface Listener {
        fun onDismissed()
        fun onDone()
    }
}
