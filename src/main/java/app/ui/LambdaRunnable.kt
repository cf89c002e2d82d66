/*
 * Wraps a Kotlin lambda as a Runnable that invokes it on each run.
 */
package app.ui

class LambdaRunnable(private val action: () -> Unit) : Runnable {

  override fun run() {
    action.invoke()
  }
}
