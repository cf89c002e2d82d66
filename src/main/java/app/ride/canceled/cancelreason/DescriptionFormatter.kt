/*
 * RxJava map function that inserts a string into the cancel_reason_description resource, using the
 * args' Context.
 */
package app.ride.canceled.cancelreason

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R

class DescriptionFormatter(val presenting: CancelReasonArgs) : Function<String, String> {
  override fun apply(t: String): String {
    return presenting.context.getString(R.string.cancel_reason_description, t)
  }
}
