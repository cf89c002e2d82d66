/*
 * An open RuntimeException with no message or cause, which other classes can subclass.
 */
package kr.co.talvatix.tada.rx

open class NoLogException() : RuntimeException()
