/*
 * Maps every Unit signal to true, turning a trigger stream into a Boolean one.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Function

object ToTrueMapper : Function<Unit, Boolean> {
    override fun apply(t: Unit): Boolean = true
}
