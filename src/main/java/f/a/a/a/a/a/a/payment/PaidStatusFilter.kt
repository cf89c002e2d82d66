package f.a.a.a.a.a.a.payment

import app.ui.state.ViewState
import io.reactivex.rxjava3.functions.Function

// true while the request is in progress
object PaidStatusFilter : Function<ViewState, Boolean> {
    override fun apply(it: ViewState): Boolean {
        return it is ViewState.InProgress
    }
}
