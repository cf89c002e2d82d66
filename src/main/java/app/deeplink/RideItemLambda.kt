package app.deeplink

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rider.main.MainStreamProvider as MainActionableItem

class RideItemLambda(val model: NextUrlDeepLink.Model
) : Function2<Sentinel, MainActionableItem, ActionableValueHolder<*, *>?> {

    /**
     * The Sentinel argument is ignored; only model.next decides the step.
     */
    override fun invoke(p1: Sentinel, mainActionableItem: MainActionableItem) =
            mainActionableItem.observeEvent(model.next)

}
