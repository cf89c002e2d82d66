package app.welnelia

import io.reactivex.rxjava3.functions.Consumer

// Kotlin 함수를 RxJava Consumer 로 감싸는 어댑터.
internal class FunctionConsumer(function: (Throwable) -> Unit) : Consumer<Throwable> {
    /**
     * Passes each error unchanged, so a Kotlin callback such as apiOnError can serve in doOnError.
     */
    override fun accept(param: Throwable) {
        function(param)
    }

    val function: (Throwable) -> Unit

    init {
        this.function = function
    }
}
