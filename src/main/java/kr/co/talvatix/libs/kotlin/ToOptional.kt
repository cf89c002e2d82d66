package kr.co.talvatix.libs.kotlin

/** Wraps this value, or null, in an [Optional]. */
fun <T> T?.toOptional(): Optional<T> = Optional(this)
