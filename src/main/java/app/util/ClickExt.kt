@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.codeform.input.EnumLogConsumer
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges as textChangeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

private const val CLICK_THROTTLE_MILLIS = 500L

/** Clicks that also log the given analytics event as a view click. */
fun View.clicks(key: Enum<*>): Observable<Unit> =
    clicks().doOnNext(EnumLogConsumer<Unit>({ key }, {}))

fun View.clicks2(key: Enum<*>): Observable<Unit> = clicks(key)

fun View.clicksWithLog(key: Enum<*>): Observable<Unit> = clicks(key)

fun View.clicksWithEvent(key: Enum<*>): Observable<Unit> = clicks(key)

fun View.loggedClicks(key: Enum<*>): Observable<Unit> = clicks(key)

fun View.trackedClicks(key: Enum<*>): Observable<Unit> = clicks(key)

/** Clicks with no analytics log. */
fun View.clicksWithoutLog(): Observable<Unit> = clicks()

fun View.clicksWithoutEvent(): Observable<Unit> = clicks()

/** Logged clicks, with a burst of taps counted once. */
fun View.throttledClicks(sessionEvent: Enum<*>): Observable<Unit> =
    clicks().throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .doOnNext(EnumLogConsumer<Unit>({ sessionEvent }, {}))

fun View.throttledClicksWithoutLog(): Observable<Unit> =
    clicks().throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

/** The checked state, now and on each change. */
fun CompoundButton.checks(): Observable<Boolean> = checkedChanges().map { it }

/** The text as a String, now and on each change. */
fun TextView.textChanges(): Observable<String> =
    textChangeEvents().map { it.toString() }

/** The text as a String on each change after the current one. */
fun TextView.untilTextChange(): Observable<String> = textChanges().skip(1)
