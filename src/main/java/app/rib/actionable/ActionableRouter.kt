package app.rib.actionable

import app.rib.detach.ViewDetacher
import app.screen.transition.ScreenStackContract

/**
 * Implementers must supply both properties; no defaults are given here.
 */
interface ActionableRouter<T: z0.k.a.a.g<*, *>>: z0.k.a.a.h<T> {
    val deviceInfo: ViewDetacher
    val stateHolder: ScreenStackContract
}
