@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.permission.request.PermissionRequester.PermissionStatus

/** True when the permission is granted, so the guarded action may go ahead. */
fun PermissionStatus.isDefaultState(): Boolean = this is PermissionStatus.Granted
