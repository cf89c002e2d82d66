/*
 * Fills an alert dialog builder with the surge popup title and body, and wires its yes, no and
 * dismiss handlers.
 */
package rider.synovia.confirm

import app.alert.AlertDialogBuilder
import app.util.noButton
import app.util.yesButton
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import unnamed.EstimationUpdateAction

internal class SurgeInfoBinder(@JvmField val owner: SurgeInfoContext, private val surgeInfo: UserListRideEstimationsResult.Estimation.SurgeInfo) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = surgeInfo.popupTitle
        builder.message = surgeInfo.popupBody
        // All three handlers are EstimationUpdateAction instances, told apart by the codes 0, 1
        // and 2. Each receives this binder, whose owner is exposed as a @JvmField.
        builder.yesButton(EstimationUpdateAction(0, this))
        builder.noButton(EstimationUpdateAction(1, this))
        builder.onDismiss = EstimationUpdateAction(2, this)
    }

}
