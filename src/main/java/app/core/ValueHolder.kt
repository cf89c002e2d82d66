/*
 * Mutable box for one value that callers or lambdas can share and replace.
 */
package app.core

class ValueHolder<T>(var value: T)
