/*
 * Declares a write target for non-null values, callable in infix form as holder set value.
 */
package app.rx.holders

interface DataSink<T : Any> {
    infix fun set(value: T)
}
