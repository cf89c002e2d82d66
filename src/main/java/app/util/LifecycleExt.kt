/*
 * Ends Rx streams when their owner's lifetime ends, using takeUntil against a one-shot signal: an
 * ActiveStateSource turning inactive, a View detaching from its window, a view holder being
 * recycled, or a chosen lifecycle event. Singles become Maybes because a cut-off Single completes
 * empty instead of emitting. The many aliases all route to these few implementations.
 */
@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.view.View
import app.core.InactiveStatePredicate
import app.lifecycle.ActiveStateSource
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleSource
import app.lifecycle.ViewHolderState
import app.lifecycle.ViewHolderStateSource
import com.jakewharton.rxbinding4.view.detaches
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

// Until the interactor (or other ActiveState source) becomes inactive

private fun ActiveStateSource.inactiveSignal(): Observable<Any> =
    valueStream().filter { InactiveStatePredicate.test(it) }.map { it as Any }.take(1)

/**
 * Completes the stream, without an error, at the first source value that InactiveStatePredicate
 * accepts.
 */
fun <T : Any> Observable<T>.untilInactiveObservable(source: ActiveStateSource): Observable<T> =
    takeUntil(source.inactiveSignal())

/**
 * toMaybe is needed because a Single has no empty outcome: if the source turns inactive first, the
 * result completes with no value, so subscribers must handle completion.
 */
fun <T : Any> Single<T>.untilInactiveSingle(source: ActiveStateSource): Maybe<T> =
    toMaybe().takeUntil(source.inactiveSignal().firstElement())

fun <T : Any> Maybe<T>.untilInactiveMaybe(source: ActiveStateSource): Maybe<T> =
    takeUntil(source.inactiveSignal().firstElement())

/**
 * ignoreElements turns the signal into a Completable, so this ends when the signal completes,
 * which take(1) makes happen right after the first inactive value.
 */
fun Completable.untilInactiveCompletable(source: ActiveStateSource): Completable =
    takeUntil(source.inactiveSignal().ignoreElements())

fun <T : Any> Observable<T>.untilInactive(source: ActiveStateSource): Observable<T> = untilInactiveObservable(source)

fun <T : Any> Single<T>.untilInactive(source: ActiveStateSource): Maybe<T> = untilInactiveSingle(source)

fun <T : Any> Maybe<T>.untilInactive(source: ActiveStateSource): Maybe<T> = untilInactiveMaybe(source)

fun Completable.untilInactive(source: ActiveStateSource): Completable = untilInactiveCompletable(source)

fun <T : Any> Observable<T>.takeUntilInactive(source: ActiveStateSource): Observable<T> = untilInactiveObservable(source)

/**
 * This is another name for untilInactiveObservable, and the result is a plain stream ended by
 * takeUntil.
 */
fun <T : Any> Observable<T>.autoDispose(source: ActiveStateSource): Observable<T> = untilInactiveObservable(source)

fun <T : Any> Single<T>.autoDispose(source: ActiveStateSource): Maybe<T> = untilInactiveSingle(source)

fun <T : Any> Maybe<T>.autoDispose(source: ActiveStateSource): Maybe<T> = untilInactiveMaybe(source)

// Until a view is detached from its window

private fun View.detachSignal(): Observable<Unit> = detaches().take(1)

fun <T : Any> Observable<T>.untilDetachObservable(view: View): Observable<T> = takeUntil(view.detachSignal())

fun <T : Any> Single<T>.untilDetachSingle(view: View): Maybe<T> = toMaybe().takeUntil(view.detachSignal().firstElement())

/**
 * Completes at the view's first detach, and a later reattach does not restart it.
 */
fun Completable.untilDetachCompletable(view: View): Completable = takeUntil(view.detachSignal().ignoreElements())

fun <T : Any> Observable<T>.untilDetach(view: View): Observable<T> = untilDetachObservable(view)

fun <T : Any> Observable<T>.bindUntilDetach(view: View): Observable<T> = untilDetachObservable(view)

// Until a recycler view holder is recycled

fun <T : Any> Observable<T>.untilRecycled(holder: ViewHolderStateSource): Observable<T> =
    takeUntil(holder.valueStream().filter { it == ViewHolderState.RECYCLED }.take(1))

// Until an activity lifecycle event

fun <T : Any> Observable<T>.autoDisposeUntil(source: LifecycleSource<LifecycleEvent>, event: LifecycleEvent): Observable<T> =
    takeUntil(source.valueStream().filter { it == event }.take(1))

/**
 * Only DESTROY ends the stream; other lifecycle events pass through without effect.
 */
fun <T : Any> Observable<T>.untilDestroy(source: LifecycleSource<LifecycleEvent>): Observable<T> =
    autoDisposeUntil(source, LifecycleEvent.DESTROY)
