/*
 * Adds a holder of the vehicle-management StepProvider to activity state; ProfileInteractor
 * supplies it by attaching vehicle management.
 */
package app.profile

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import f.a.a.a.a.a.a.g2.vehiclemanagement.StepProvider

interface ProfileStepProvider : ActivityStateSource {

    val stepStream: ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider>
}
