/*
 * Adds the reflective Type that subclasses pass to the delegate for reads and writes.
 */
package app.prefs.storage

import app.prefs.storage.ReactiveStore.Domain

import java.lang.reflect.Type

abstract class TypedPreferenceItem<out D : Domain>(delegate: PreferenceDelegate, domain: D, itemName: String, val type: Type) : PreferenceItem<D>(delegate, domain, itemName)
