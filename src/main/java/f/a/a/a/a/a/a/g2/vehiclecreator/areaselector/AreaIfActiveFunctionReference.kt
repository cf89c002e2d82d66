/*
 * Function object that hands the view the area presenter through getIfActive, so its result can be
 * null.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

import app.rib.actionable.getIfActive

internal class AreaIfActiveFunctionReference(

        private val receiver: AreaSelectorPresenter
) : () -> AreaSelectorPresenter? {

    override fun invoke(): AreaSelectorPresenter? {
        return receiver.getIfActive()
    }
}
