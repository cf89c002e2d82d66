package kr.co.talvatix.libs.kotlin

/**
 * 해당 경로 (branch) 가 unreachable 하다는 것을 명시적으로 나타낸다.
 */
open class UnreachableCodeException : IllegalStateException("", null)
