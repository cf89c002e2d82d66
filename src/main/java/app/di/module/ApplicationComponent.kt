/*
 * Keeps the Android Application given at construction as a read-only property.
 */
package app.di.module

import android.app.Application

class ApplicationComponent constructor(
    val application: Application
)
