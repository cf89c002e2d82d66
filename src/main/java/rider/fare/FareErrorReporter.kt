/*
 * Holds a Crashlytics instance that is fetched on first access of analyticsLazy.
 */
package rider.fare

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FareErrorReporter(
    val context: Context
) {

    val analyticsLazy: Lazy<FirebaseCrashlytics> = lazy { FirebaseCrashlytics.getInstance() }
}
