/*
 * Abstract base holding one mutable, nullable value, exposed to Java as a plain field.
 */
package app.core.holder

abstract class Holder<T> {

    @JvmField
    var value: T? = null

}
