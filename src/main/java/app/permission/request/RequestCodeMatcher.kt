/*
 * Keeps only the permission results whose request code equals the one given at construction.
 */
package app.permission.request

import app.permission.request.PermissionRequester.PermissionResult
import io.reactivex.rxjava3.functions.Predicate

internal class RequestCodeMatcher(private val requestCode: Int) : Predicate<PermissionResult> {

    override fun test(result: PermissionResult): Boolean = result.requestCode == requestCode
}
