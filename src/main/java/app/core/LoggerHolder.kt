/*
 * Process-wide, reassignable Logger2; defaults to logcat, and callers read it at each log call.
 */
package app.core

object LoggerHolder {
    var logger: Logger2 = LogcatLogger()
}
