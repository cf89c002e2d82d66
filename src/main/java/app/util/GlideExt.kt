@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's image loader for this context (Glide, set up by the app's Glide module). */
fun Context.getAppGlide(): RequestManager = Glide.with(this)

@JvmName("getAppGlideOf")
fun getAppGlide(context: Context): RequestManager = context.getAppGlide()

val Context.appGlide: RequestManager
    @JvmName("appGlideOf") get() = getAppGlide()

@JvmName("appGlideCall")
fun Context.appGlide(): RequestManager = getAppGlide()
