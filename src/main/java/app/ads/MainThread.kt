/*
 * Helpers to check for, and run work on, the Android main thread through one shared Handler on its
 * Looper.
 */
package app.ads

import android.os.Handler
import android.os.Looper

object MainThread {
  val mainHandler = Handler(Looper.getMainLooper())

  fun checkMainThread() {
    if (!isMainThread()) {
      throw IllegalStateException("Method call should happen from the main thread.")
    }
  }

  fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
  }

  /**
   * Runs synchronously on the main thread; from other threads it only posts, returning before
   * action runs.
   */
  fun runOnMainThread(action: () -> Unit) {
    if (isMainThread()) {
      action()
    } else {
      mainHandler.post(MainThreadAction(action))
    }
  }

  fun dispatchUncaughtException(throwable: Throwable) {
    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
  }
}
