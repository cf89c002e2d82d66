/*
 * Passes a permission result through only when it has exactly one grant result per requested
 * permission. Any other count, such as the empty array from a cancelled request, fails with
 * InterruptedException.
 */
package app.permission.request

import app.permission.request.PermissionRequester.PermissionResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class PermissionResultChecker(val permissions: Array<String>) : Function<PermissionResult, SingleSource<PermissionResult>> {

    override fun apply(result: PermissionResult): SingleSource<PermissionResult> = when {
        permissions.size == result.grantResults.size -> Single.just(result)
        else -> Single.error(InterruptedException("Permission request cancelled!"))
    }
}
