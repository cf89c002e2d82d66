package app.prefs.storage

import app.prefs.storage.ReactiveStore.Domain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Type

class ValuePreference<out D : Domain, T : Any>(prefCtx: PreferenceDelegate, domain: D, itemName: String, val defaultValue: T, type: Type) : TypedPreferenceItem<D>(prefCtx, domain, itemName, type) {

    private val changes: PublishSubject<T> = PublishSubject.create()

    override fun reset() {
        changes.onNext(defaultValue)
        delegate.remove(domain.domainName, itemName)
    }

    /**
     * New subscribers first get the current stored value, then later changes.
     */
    fun observe(): Observable<T> = changes.hide().startWithItem(getValue())

    fun getValue(): T = delegate.get(domain.domainName, itemName, type) ?: defaultValue

    /** The same stored value as getValue/setValue, for callers that use it as a property. */
    @get:JvmName("value")
    @set:JvmName("value")
    var value: T
        get() = getValue()
        set(value) = setValue(value)

    /** The same as getValue/setValue, under the names some callers use. */
    fun get(): T = getValue()

    fun set(value: T) = setValue(value)

    /** The same stream as observe(), under the name some callers use. */
    fun asObservable(): Observable<T> = observe()

    /**
     * Stores before notifying, so observers reading getValue see the new value.
     */
    fun setValue(value: T) {
        delegate.put(domain.domainName, itemName, value, type)
        changes.onNext(value)
    }
}
