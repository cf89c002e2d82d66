/*
 * Combines observing and setting a value with synchronous reading of the current value.
 */
package app.rx.holders

interface DataHolder<T : Any> : DataSource<T>, DataSink<T> {
    fun get(): T
}
