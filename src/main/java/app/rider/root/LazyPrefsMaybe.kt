/*
 * Supplies a fresh Completable on each get() that completes once the stored latest version status
 * holds a value; that first present value is discarded.
 */
package app.rider.root

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

class LazyPrefsMaybe(private val source: RootInteractor) : Supplier<CompletableSource> {
    override fun get(): CompletableSource {
        return source
            .prefs
            .latestVersionStatus
            .observe()
            .filter(OptionalPresentFilter)
            .firstElement()
            .ignoreElement()
    }
}
