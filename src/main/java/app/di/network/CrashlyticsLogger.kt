/*
 * Sends every HTTP logging interceptor line to the Crashlytics log, which is kept with later crash
 * reports.
 */
package app.di.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.logging.HttpLoggingInterceptor

object CrashlyticsLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
