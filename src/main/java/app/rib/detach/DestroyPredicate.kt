/*
 * Tests whether a lifecycle event is the DESTROY instance, by identity.
 */
package app.rib.detach

import app.lifecycle.LifecycleEvent
import io.reactivex.rxjava3.functions.Predicate

object DestroyPredicate : Predicate<LifecycleEvent> { override fun test(it: LifecycleEvent) = it === LifecycleEvent.DESTROY }
