/*
 * Stores per-item values and lazily created behavior subjects in two separate maps, and each
 * method locks on the cache instance. A subject is seeded with the stored value when it is first
 * created. After that, setValue updates only the value map and reports changes through
 * onValueChanged.
 */
package app.rib.actionable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional

class ActionableItemCache(private val onValueChanged: ((ActionableItem<*>) -> Unit)?, private val onValueRemoved: ((ActionableItem<*>) -> Unit)?) {
    private val values: MutableMap<ActionableItem<*>, Any> = mutableMapOf<ActionableItem<*>, Any>()
    private val subjects = mutableMapOf<ActionableItem<*>, BehaviorSubject<*>>()

    /**
     * Returns the existing subject for key, or creates one seeded with the stored value (empty
     * when there is none) and registers it.
     */
    fun <Value> ensureAggregatedSubject(key: ActionableItem<Value>): BehaviorSubject<Optional<Value>> = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        subjects[key] as? BehaviorSubject<Optional<Value>> ?: BehaviorSubject
            .createDefault(Optional(values[key] as? Value))
            .also { created ->
                @Suppress("UNCHECKED_CAST")
                subjects[key] = created as BehaviorSubject<Optional<Value>>
            }
    }

    /** The items this cache holds a value or an aggregated subject for. */
    fun keys(): Set<ActionableItem<*>> = synchronized(this) { values.keys + subjects.keys }

    fun <Value> getValue(key: ActionableItem<Value>): Value? = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        values[key] as? Value
    }

    /**
     * Reads from the subject, so this is null until a subject exists for key.
     */
    fun <Value> getLatestValue(key: ActionableItem<Value>): Value? = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        subjects[key]?.value?.let { it as? Optional<*> }?.value as Value?
    }

    fun <Value> observe(key: ActionableItem<Value>): Observable<Optional<Value>> = synchronized(this) {
        ensureAggregatedSubject(key).hide()
    }

    fun <Value> setValue(key: ActionableItem<Value>, value: Value?) = synchronized(this) {
        // Compared before writing, so setting null on an absent key counts as no change and fires
        // nothing.
        val changed = getValue(key) != value

        if (value != null)
            values[key] = value
        else
            values.remove(key)

        if (changed)
            onValueChanged?.invoke(key)
    }


}
