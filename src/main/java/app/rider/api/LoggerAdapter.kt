package app.rider.api

import app.core.Logger2

/**
 * Both methods pass the tag, possibly null, straight through unchecked.
 */
class LoggerAdapter : Logger2 {
    override fun error(tag: String?, msg: String) {
        h1.b.c.c(tag).a(msg)
    }

    override fun errorWithThrowable(tag: String?, msg: String?, e: Throwable?) {
        h1.b.c.c(tag).c(msg, e)
    }
}
