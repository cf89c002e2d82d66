/*
 * Error-logging contract reached through LoggerHolder; implementations decide where messages go.
 */
package app.core

interface Logger2 {
    fun error(tag: String, msg: String)
    fun errorWithThrowable(tag: String, msg: String, throwable: Throwable)
}
