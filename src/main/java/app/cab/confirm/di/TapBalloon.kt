package app.cab.confirm.di

import android.view.View
import app.util.clicks
import io.reactivex.rxjava3.core.Observable

/** Taps on an info balloon icon, logged under [key]. */
fun View.tapBalloon(key: Enum<*>): Observable<Unit> = clicks(key)
