/*
 * Contract exposing one readable and writable preventTouch flag.
 */
package app.view.corner

interface PreventTouchSupport {

  var preventTouch: Boolean
}
