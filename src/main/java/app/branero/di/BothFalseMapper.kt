/*
 * Maps a pair of booleans to true only when both values are false.
 */
package app.branero.di

import io.reactivex.rxjava3.functions.Function

class BothFalseMapper : Function<Pair<Boolean, Boolean>, Boolean> {
    companion object {
        val instance = BothFalseMapper()
    }

    override fun apply(pair: Pair<Boolean, Boolean>) = !pair.first && !pair.second
}
