package app.view.corner

/**
 * A view drawn with rounded corners, border and touch guards, whose values live in its support
 * delegate; the view's own properties read and write through these delegates.
 */
interface CornerViewSupport : CornerDelegate, PreventBehindTouchSupport, PreventTouchSupport {

  val viewSupportDelegate: CornerSupport

  val viewDesignSupportDelegate: CornerSupport

  val preventBehindTouchDelegate: CornerSupport

  val preventTouchDelegate: CornerSupport
}
