package ride.payment.updater

import android.view.ViewGroup
import app.payment.option.selector.PaymentOptionSelectorBuilder
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter

/** The selector's createRouter, in the build form the ride payment updater calls. */
fun PaymentOptionSelectorBuilder.build(
    parentViewGroup: ViewGroup,
    initParams: PaymentOptionSelectorBuilder.InitParams
): PaymentOptionSelectorRouter = createRouter(parentViewGroup, initParams)
