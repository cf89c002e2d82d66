/*
 * Contract exposing one readable and writable preventBehindTouch flag.
 */
package app.view.corner

interface PreventBehindTouchSupport {

  var preventBehindTouch: Boolean
}
