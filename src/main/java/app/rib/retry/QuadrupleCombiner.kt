/*
 * Combines four non-null values into a Quadruple through RxJava's Function4, returning it cast to
 * R.
 */
package app.rib.retry

import io.reactivex.rxjava3.functions.Function4

class QuadrupleCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4) =
        Quadruple(t1, t2, t3, t4) as R
}
