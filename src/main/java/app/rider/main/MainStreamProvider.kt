package app.rider.main

import app.rib.actionable.ActivityStateSource
import kr.co.talvatix.libs.android.rib.Step
import kr.co.talvatix.tada.rider.root.main.details.DetailsActionableItem

/**
 * Each step is typed by what it hands on. Most pass an ActivityStateSource, observeResult passes
 * Any and observeDetails a DetailsActionableItem.
 */
interface MainStreamProvider : ActivityStateSource {
    fun observeRootState(): Step<Step.Empty, ActivityStateSource>
    fun observeSetting(from: String): Step<Step.Empty, ActivityStateSource>
    fun observeEvent(from: String): Step<Step.Empty, ActivityStateSource>
    fun observeToggle(from: String): Step<Step.Empty, ActivityStateSource>
    fun observeSelection(from: String): Step<Step.Empty, ActivityStateSource>
    fun observeStatus(): Step<Step.Empty, ActivityStateSource>
    fun observeResult(): Step<Step.Empty, Any>
    fun observeChange(from: String): Step<Step.Empty, ActivityStateSource>
    fun observeDetails(): Step<Step.Empty, DetailsActionableItem>
}
