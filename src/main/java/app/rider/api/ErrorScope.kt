package app.rider.api

import app.rib.interactor.RibInteractor

/** Where ErrorLoggingFunction records an error: the logger of the interactor it runs for. */
internal class ErrorScope(val activity: RibInteractor<*, *>)
