// Stand-in for the RIBs library (com.uber.rib.core.Bundle): the served RIBs 0.10.1 is on RxJava 2, so this
// small replacement is compiled with the app. Saved state of a RIB, backed by an android.os.Bundle.
package com.uber.rib.core

class Bundle @JvmOverloads constructor(internal val wrapped: android.os.Bundle = android.os.Bundle()) {

    fun getString(key: String): String? = wrapped.getString(key)

    fun putString(key: String, value: String?) {
        wrapped.putString(key, value)
    }

    fun getBundleExtra(key: String): Bundle? = wrapped.getBundle(key)?.let { Bundle(it) }

    fun putBundleExtra(key: String, value: Bundle?) {
        wrapped.putBundle(key, value?.wrapped)
    }
}
