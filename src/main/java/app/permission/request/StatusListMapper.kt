/*
 * Maps each grant result to a status, keeping the order. PERMISSION_GRANTED becomes Granted and
 * anything else becomes Denied with showRationale false, because the result holds no rationale
 * flag.
 */
package app.permission.request

import android.content.pm.PackageManager
import app.permission.request.PermissionRequester.PermissionResult
import app.permission.request.PermissionRequester.PermissionStatus
import io.reactivex.rxjava3.functions.Function

internal object StatusListMapper : Function<PermissionResult, List<PermissionStatus>> {

    override fun apply(result: PermissionResult): List<PermissionStatus> {
        return result.grantResults.map {
            if (it == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
            else PermissionStatus.Denied(showRationale = false)
        }
    }
}
