/*
 * A predicate that accepts an item only while less than request.interval milliseconds have passed
 * since requestTime; the item itself is not inspected.
 */
package app.di

import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.functions.Predicate

class FreshLocationFilter(
    val request: LocationRequest,
    val requestTime: Long
) : Predicate<MyLocation> {
    override fun test(t: MyLocation): Boolean {
        // With an interval of 10000 ms, a check 3000 ms after requestTime passes and one at 12000
        // ms fails.
        return System.currentTimeMillis() - requestTime < request.interval
    }
}
