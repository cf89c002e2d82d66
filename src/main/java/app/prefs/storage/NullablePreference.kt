/*
 * Stores one value that may be absent and publishes the changes made through this instance.
 * observe first emits the current value wrapped in Optional, then each later change. Setting null
 * resets the item, which removes the stored value and emits an empty Optional.
 */
package app.prefs.storage

import app.prefs.storage.ReactiveStore.Domain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.kotlin.Optional
import java.lang.reflect.Type

open class NullablePreference<out D : Domain, T>(prefCtx: PreferenceDelegate, domain: D, itemName: String, type: Type) : TypedPreferenceItem<D>(prefCtx, domain, itemName, type) {

    private val changes: PublishSubject<Optional<T>> = PublishSubject.create()

    override fun reset() {
        delegate.remove(domain.domainName, itemName)
        changes.onNext(Optional(null))
    }

    open fun observe(): Observable<Optional<T>> = changes.hide().startWithItem(Optional(get()))

    open fun get(): T? = delegate.get(domain.domainName, itemName, type)

    /** Removes the stored value, as reset does. */
    fun clear() = reset()

    /** The same stored value as get/set, for callers that use it as a property. */
    var value: T?
        get() = get()
        set(value) = set(value)

    open fun set(value: T?) {
        if (value == null) {
            reset()
        } else {
            // Storage is written before the change is emitted, so a subscriber that reads back
            // gets the new value.
            delegate.put(domain.domainName, itemName, value, type)
            changes.onNext(Optional(value))
        }
    }
}
