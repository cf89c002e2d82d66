/*
 * Exposes an ActiveState stream, which ActionableValueHolder waits on for ACTIVE.
 */
package app.rib.actionable

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable

interface ActivityStateSource {
    val valueStream: Observable<ActiveState>
}
