/*
 * Maps a permission request status to true when the isDefaultState helper reports its default
 * state, and to false otherwise.
 */
package app.rider.main

import app.permission.request.PermissionRequester
import app.util.isDefaultState
import io.reactivex.rxjava3.functions.Function

object ToSingleMapper : Function<PermissionRequester.PermissionStatus, Boolean> {
    override fun apply(status: PermissionRequester.PermissionStatus): Boolean {
        return status.isDefaultState()
    }
}
