/*
 * Reads the result of the CALL_PHONE permission request. When the status passes isDefaultState, it
 * fetches the driver's virtual phone number and starts a call. Otherwise it shows the permission
 * rationale dialog. It uses the presenter's injected dependencies, so it must run only after
 * injection.
 */
package app.ride.driverprofile

import android.content.Intent
import android.net.Uri
import app.permission.request.PermissionRequester
import app.rx.actions.RxSubscriptions
import app.util.isDefaultState
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.functions.BiConsumer
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberResult

internal class ResultConsumer<T1, T2>(private val presenter: DriverProfilePresenter) : BiConsumer<T1, T2> {
    override
    fun accept(permissionStatus: T1, throwable: T2): Unit {
        // The error argument is not read, so a null status from a failed request leads to the
        // rationale dialog.
        val permissionStatus = permissionStatus as PermissionRequester.PermissionStatus?
        if (permissionStatus != null && permissionStatus.isDefaultState()) {
            // The number request is deferred and bound to the presenter's lifecycle, and its
            // errors go to apiOnError.
            val proxy = presenter.deferSingle(presenter.apiController.getRideDriverVirtualPhoneNumber(presenter.initParams.ride.id))
                .untilInactiveSingle(presenter)
            RxSubscriptions.subscribe(proxy, presenter.apiOnError) { result: UserGetRideDriverVirtualPhoneNumberResult ->
                val context = presenter.context
                val intent = Intent("android.intent.action.CALL")
                // ACTION_CALL dials immediately without opening the dialer, which is why the
                // permission is checked first.
                intent.data = Uri.parse("tel:" + result.driverVirtualPhoneNumber)
                context.startActivity(intent)
            }
        } else {
            presenter.alertManager.buildDialog(PermissionRationaleConfig()).show()
        }
    }
}
