/*
 * A RIB component interface that also exposes a view detacher and a screen stack contract.
 */
package app.rib.actionable

import app.rib.detach.ViewDetacher
import app.screen.transition.ScreenStackContract

interface ActionableRouter : com.uber.rib.core.InteractorBaseComponent<com.uber.rib.core.Interactor<*, *>> {
    val deviceInfo: ViewDetacher
    val stateHolder: ScreenStackContract
}
