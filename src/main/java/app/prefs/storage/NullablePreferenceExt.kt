package app.prefs.storage

import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.kotlin.Optional

/** The stored value, or null when none is stored. */
fun <T> NullablePreference<*, T>.getOrNull(): T? = get()

/** The stored value as an Optional, then each change. */
fun <T> NullablePreference<*, T>.asObservable(): Observable<Optional<T>> = observe()

/** Removes the stored value. */
fun <T> NullablePreference<*, T>.delete() = clear()
