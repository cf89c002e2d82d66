package app.locationeditor.di

import com.uber.rib.core.Interactor

/** The interactor's router, called as a function. */
internal fun <R> Interactor<*, R>.router(): R = router
