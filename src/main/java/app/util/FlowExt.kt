@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * One collection of this flow shared by every collector: it starts with the first collector and
 * stops when the last one leaves (the view's subscription ends on detach).
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> Flow<T>.toSharedFlow(): SharedFlow<T> = shareIn(GlobalScope, SharingStarted.WhileSubscribed())
