/*
 * Lets the cover view reach its interactor lazily: each call returns whatever getIfActive gives,
 * possibly null.
 */
package app.terms.cover

import app.rib.actionable.getIfActive

class CoverIfActiveReference(private val receiver: QuataTixCoverInteractor) : () -> QuataTixCoverInteractor? {
    override fun invoke(): QuataTixCoverInteractor? {
        return receiver.getIfActive()
    }
}
