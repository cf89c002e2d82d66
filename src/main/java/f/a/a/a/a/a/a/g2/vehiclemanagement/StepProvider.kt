/*
 * An activity state source that also exposes a step holder keyed by the Sentinel type.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

interface StepProvider : ActivityStateSource {
  val step: ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
}
