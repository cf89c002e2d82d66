/*
 * ViewSupport's helpers read and write the flag through this delegate.
 */
package app.view.corner

interface PreventBehindTouchSupportHost : PreventBehindTouchSupport {

  val preventBehindTouchDelegate: PreventBehindTouchSupport
}
