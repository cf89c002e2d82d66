/*
 * Implements Logger2 over SLF4J: each call fetches the logger named by tag and logs the message at
 * error level.
 */
package app.rider.api

import app.core.Logger2
import org.slf4j.LoggerFactory

class LoggerAdapter : Logger2 {
    override fun error(tag: String, msg: String) {
        LoggerFactory.getLogger(tag).error(msg)
    }

    override fun errorWithThrowable(tag: String, msg: String, e: Throwable) {
        LoggerFactory.getLogger(tag).error(msg, e)
    }
}
