/*
 * Default Logger2 that writes each error to Android logcat, adding the stack trace when given a
 * throwable.
 */
package app.core

import android.util.Log

class LogcatLogger : Logger2 {
    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun errorWithThrowable(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
