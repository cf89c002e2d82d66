package app.ride.bizreason

import app.rib.actionable.ActionableRouter
import dialogform.DialogFormComponent
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter
import z0.k.a.a.d

class BizReasonUpdaterBuilder(parent: ParentComponent) : d<RideBizReasonUpdaterRouter,
    BizReasonUpdaterBuilder.ParentComponent>(parent) {

    interface ParentComponent : MapViewDependencies {

        /**
         * Supplies the callback run once the editor finishes, either after a successful submit or
         * on close.
         */
        fun closeListener(): CloseListener
    }

    interface BizReasonListener : ActionableRouter<BizReasonUpdaterPresenter>,
        DialogFormComponent
}
