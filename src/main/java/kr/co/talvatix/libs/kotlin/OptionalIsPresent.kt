package kr.co.talvatix.libs.kotlin

/** isPresent in call form, as some callers write it. */
fun Optional<*>.isPresent(): Boolean = isPresent
