/*
 * An RxJava function that maps a billing list result to true exactly when its billings list is
 * empty.
 */
package app.billinghistory.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsResult

object EmptySubscriptionsChecker : Function<UserListUserSubscriptionBillingsResult, Boolean> {
    override fun apply(result: UserListUserSubscriptionBillingsResult): Boolean = result.billings.isEmpty()
}
