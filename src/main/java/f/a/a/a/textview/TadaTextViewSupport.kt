/*
 * Vertical-align contract for views that hand the work to a delegate.
 */
package f.a.a.a.textview

interface TadaTextViewSupport : VerticalAlignSupport {
  val tadaTextViewSupportDelegate: VerticalAlignSupport
}
