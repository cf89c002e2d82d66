/*
 * An RxJava function that unwraps a billing list result to its billings list. It returns that same
 * list as it is, without copying, filtering or sorting the entries.
 */
package app.billinghistory.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.UserSubscriptionBillingDTO
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsResult

object SubscriptionsExtractor : Function<UserListUserSubscriptionBillingsResult, List<UserSubscriptionBillingDTO>> {
    override fun apply(result: UserListUserSubscriptionBillingsResult): List<UserSubscriptionBillingDTO> = result.billings
}
