/*
 * A function object that forwards each call to the interactor's onPaymentOptionsRequested.
 */
package app.review

class ReviewCloseAction(private val outer: ReviewTipInteractor) : () -> Unit {
  override fun invoke() {
    outer.onPaymentOptionsRequested()
  }
}
