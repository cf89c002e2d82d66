/*
 * Returns the shared Crashlytics instance, typed as Any?, on every invocation.
 */
package app.deeplink


import com.google.firebase.crashlytics.FirebaseCrashlytics
object DefaultOptionalSupplier : Function0<Any?> {
  override fun invoke(): Any? {
    return FirebaseCrashlytics.getInstance()
  }
}
