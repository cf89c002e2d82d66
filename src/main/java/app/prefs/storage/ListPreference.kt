/*
 * Stores a list under one item, with its type built by Moshi as a List of the given element type.
 * Reading returns the stored list, or an empty list when nothing is stored. Reset emits that empty
 * list on its private change stream, then removes the stored value.
 */
package app.prefs.storage

import app.prefs.storage.ReactiveStore.Domain

import com.squareup.moshi.Types
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Type

class ListPreference<out D : Domain, T>(prefCtx: PreferenceDelegate, domain: D, itemName: String, val capacity: Int, elementType: Type) : TypedPreferenceItem<D>(prefCtx, domain, itemName, Types.newParameterizedType(List::class.java, elementType)) {

    private val defaultValue: List<T> = emptyList()
    private val changes: PublishSubject<List<T>> = PublishSubject.create()

    override fun reset() {
        changes.onNext(defaultValue)
        delegate.remove(domain.domainName, itemName)
    }

    fun get(): List<T> = delegate.get(domain.domainName, itemName, type) ?: defaultValue
}
