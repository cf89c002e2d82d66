/*
 * Holds four values as one serializable value, printed as a parenthesized, comma-separated tuple.
 */
package app.rib.retry

import java.io.Serializable

data class Quadruple<T1, T2, T3, T4> (val first: T1, val second: T2, val third: T3, val fourth: T4) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }
}
