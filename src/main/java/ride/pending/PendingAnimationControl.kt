package ride.pending

/**
 * Operations the pending screen uses to drive its searching animation.
 */
interface PendingAnimationControl {
    fun cancel()
    fun setProgress(progress: Float)
    fun hideLoop()
    fun showLoop()
    fun showSearching()
    fun setRange(minFrame: Int, maxFrame: Int)
    fun setSynovia(isSynovia: Boolean)
    fun showDone()
}
