/*
 * Adapts a Kotlin lambda to Runnable so a Handler can post it.
 */
package app.ads

class MainThreadAction(private val action: () -> Unit) : Runnable {
  override fun run() {
    action.invoke()
  }
}
