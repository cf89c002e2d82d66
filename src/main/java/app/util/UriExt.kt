@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.net.Uri

/** The host followed by the path ("ride/123" for scheme://ride/123), without scheme or query; null parts count as empty. */
fun Uri.getHostAndPath(): String = (host ?: "") + (path ?: "")
