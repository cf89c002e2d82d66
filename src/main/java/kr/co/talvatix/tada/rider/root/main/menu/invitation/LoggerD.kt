package kr.co.talvatix.tada.rider.root.main.menu.invitation

import org.slf4j.Logger

/** Logs [message] at debug level. */
internal fun Logger.d(message: String) = debug(message)
