/*
 * Requests one runtime permission and returns its status as a Single. It first checks the current
 * status. Otherwise it calls ActivityCompat.requestPermissions under a fresh request code and
 * waits on resultsSubject for a PermissionResult carrying that code. That result is checked for
 * size, mapped to a status list by StatusListMapper and reduced to its first entry. Results must
 * be pushed onto resultsSubject for the Single to finish.
 */
package app.permission.request

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.isDefaultState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Generic implementation of permission request.
 */
class PermissionRequester(val activity: AppCompatActivity) {

    private var requestCode = 255
    val resultsSubject = PublishSubject.create<PermissionResult>()

    /**
     * Requests for a permission and returns a [Single] which contains the result.
     * If the permission is already granted, immediately returns the result without requesting for the permission.
     */
    @Suppress("USELESS_CAST")
    fun request(permission: String): Single<PermissionStatus> {
        // When isDefaultState reports true for the current status, that status is returned at
        // once. A destroyed activity makes checkPermission throw, and the exception becomes an
        // error Single.
        try {
            val status = checkPermission(permission)
            if (status.isDefaultState()) {
                return Single.just(status)
            }
        } catch (e: Throwable) {
            return Single.error(e)
        }

        val permissions = arrayOf(permission)
        return when {
            activity.isDestroyed -> Single.error(IllegalAccessException("Activity is destroyed."))
            permissions.none { checkPermission(it) is PermissionStatus.Denied } -> Single.just(List(permissions.size) { PermissionStatus.Granted as PermissionStatus })
            else -> {
                // Codes start at 256 and grow by one per request, so separate requests wait on
                // different results.
                ++requestCode

                ActivityCompat.requestPermissions(activity, permissions, requestCode)

                // The subject does not replay, and this chain subscribes only when the returned
                // Single is subscribed, so a result pushed before then is never seen.
                resultsSubject
                    .filter(RequestCodeMatcher(requestCode))
                    .firstOrError()
                    .flatMap(PermissionResultChecker(permissions))
                    .map(StatusListMapper)
            }
        }
            .map(FirstPermissionStatusMapper)
    }

    /**
     * Check current status of the permission
     */
    fun checkPermission(permission: String): PermissionStatus = when {
        activity.isDestroyed -> throw IllegalAccessException("Activity is destroyed.")
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> PermissionStatus.Granted
        else -> PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }

    sealed class PermissionStatus {

        object Granted : PermissionStatus()

        data class Denied(val showRationale: Boolean) : PermissionStatus()
    }

    class PermissionResult(val requestCode: Int, permissions: Array<String>, val grantResults: IntArray)

    /**
     * Maps requests and delivers only the first permission status.
     */
    private object FirstPermissionStatusMapper : Function<List<PermissionStatus>, PermissionStatus> {

        override fun apply(statusList: List<PermissionStatus>): PermissionStatus {
            return statusList.first()
        }
    }
}
