/*
 * Declares a chain of lookups that runs from the root state down to the details item. Each lookup
 * returns an ActionableValueHolder whose first type argument is ActionableValueHolder.Sentinel.
 */
package app.rider.main

import app.rib.actionable.ActivityStateSource
import app.rib.actionable.ActionableValueHolder
import kr.co.talvatix.tada.rider.root.main.details.DetailsActionableItem

/**
 * Each step is typed by what it hands on: an ActivityStateSource, and for observeDetails a
 * DetailsActionableItem.
 */
interface MainStreamProvider : ActivityStateSource {
    fun observeRootState(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    /**
     * Five lookups take a from string and four take none; this interface does not say what the
     * string must hold.
     */
    fun observeSetting(from: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeEvent(from: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeToggle(from: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeSelection(from: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeStatus(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeResult(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    fun observeChange(from: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    /**
     * This is the only lookup whose holder carries a DetailsActionableItem instead of an
     * ActivityStateSource, so no further step from it is declared here.
     */
    fun observeDetails(): ActionableValueHolder<ActionableValueHolder.Sentinel, DetailsActionableItem>
}
