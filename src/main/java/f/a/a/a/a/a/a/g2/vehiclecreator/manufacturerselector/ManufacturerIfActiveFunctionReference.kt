/*
 * Function object that hands the view the manufacturer presenter through getIfActive, so its
 * result can be null.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import app.rib.actionable.getIfActive

internal class ManufacturerIfActiveFunctionReference(
        private val receiver: ManufacturerSelectorPresenter
) : () -> ManufacturerSelectorPresenter? {

    override fun invoke(): ManufacturerSelectorPresenter? {
        return receiver.getIfActive()
    }
}
