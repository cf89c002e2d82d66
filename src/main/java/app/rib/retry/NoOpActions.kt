/*
 * Supplies a shared consumer function that accepts any value and does nothing.
 */
package app.rib.retry

object NoOpActions {

    object NoOpConsumer : (Any) -> Unit {
        override fun invoke(ignored: Any) {}
    }

    val NO_OP_CONSUMER: (Any) -> Unit = NoOpConsumer
}
