/*
 * Base for one named item in a domain, held by a PreferenceDelegate, which subclasses can reset.
 */
package app.prefs.storage

import app.prefs.storage.ReactiveStore.Domain

@Suppress("PropertyName")

abstract class PreferenceItem<out D : Domain>(val delegate: PreferenceDelegate, val domain: D, val itemName: String) {

    abstract fun reset()
}
