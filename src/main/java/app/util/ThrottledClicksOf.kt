@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.view.View
import app.codeform.input.EnumLogConsumer
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Like throttledClicks(sessionEvent), for a view whose event depends on its state: [onClick] picks
 * the analytics event at each click.
 */
fun View.throttledClicks(onClick: () -> Enum<*>): Observable<Unit> =
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .doOnNext(EnumLogConsumer<Unit>({ onClick() }, {}))
