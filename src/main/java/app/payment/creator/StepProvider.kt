package app.payment.creator

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

/**
 * Implementations hand back the step that follows Korean card selection.
 */
interface StepProvider : ActivityStateSource {
  fun selectKoreanCard(): ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider>
}
