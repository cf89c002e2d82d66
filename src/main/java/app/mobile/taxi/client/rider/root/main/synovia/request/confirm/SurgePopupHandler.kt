package app.mobile.taxi.client.rider.root.main.synovia.request.confirm

import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import rider.synovia.confirm.SynoviaConfirmPresenter

/**
 * What the synovia confirm screen's surge popup callbacks reach: the presenter that showed the popup
 * ([outer]) and the estimation it was shown for.
 */
class SurgePopupHandler(@JvmField val outer: SynoviaConfirmPresenter, @JvmField val estimationHolder: EstimationHolder) {

    constructor(outer: SynoviaConfirmPresenter, estimation: UserListRideEstimationsResult.Estimation) :
        this(outer, EstimationHolder(estimation.estimation, estimation.estimationUuid))

    /** The popup's estimation and the uuid ([label]) its answer is logged under. */
    class EstimationHolder(@JvmField val estimation: RideEstimation?, @JvmField val label: StringValue?)
}
