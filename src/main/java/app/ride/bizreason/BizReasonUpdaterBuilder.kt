/*
 * Builds the router for the business-reason editor, whose parent must supply map view dependencies
 * and a close listener.
 */
package app.ride.bizreason

import app.rib.actionable.ActionableRouter
import dialogform.DialogFormBuilder.DialogFormComponent
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter
import com.uber.rib.core.Builder

class BizReasonUpdaterBuilder(parent: ParentComponent) : Builder<RideBizReasonUpdaterRouter,
    BizReasonUpdaterBuilder.ParentComponent>(parent) {

    interface ParentComponent : MapViewDependencies {

        /**
         * The presenter calls close() after the editor dialog is detached.
         */
        fun closeListener(): CloseListener
    }

    interface BizReasonListener : ActionableRouter,
        DialogFormComponent
}
