/*
 * Exposes the delegate that ViewSupport helpers use for preventTouch reads and writes.
 */
package app.view.corner

interface PreventTouchSupportHost : PreventTouchSupport {

  val preventTouchDelegate: PreventTouchSupport
}
