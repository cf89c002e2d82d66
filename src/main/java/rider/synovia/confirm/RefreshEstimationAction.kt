/*
 * A no-argument callback that asks the owner's presenter to refresh the ride estimation.
 */
package rider.synovia.confirm

internal class RefreshEstimationAction(private val owner: RefreshContext) : () -> Unit {
    override fun invoke() {
        owner.presenter.refreshEstimation()
    }

}
