/*
 * Refreshes the ride estimation whenever any alert action arrives, whichever action it was.
 */
package rider.synovia.confirm

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Consumer

internal class ResultRefreshConsumer(private val owner: EstimationContext) : Consumer<AlertDialog.AlertAction> {
    override fun accept(alertAction: AlertDialog.AlertAction) {
        owner.presenter.refreshEstimation()
    }

}
