/*
 * Lets the light view reach its interactor lazily: each call returns whatever getIfActive gives,
 * possibly null.
 */
package app.terms.light

import app.rib.actionable.getIfActive

class LightIfActiveReference(private val receiver: QuataTixLightInteractor) : () -> QuataTixLightInteractor? {
    override fun invoke(): QuataTixLightInteractor? {
        return receiver.getIfActive()
    }
}
