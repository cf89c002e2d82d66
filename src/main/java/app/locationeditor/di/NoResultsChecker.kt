/*
 * Returns the third flag only when the first two are both false; for example, (false, false, true)
 * gives true and (true, false, true) gives false.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function

object NoResultsChecker : Function<Triple<Boolean, Boolean, Boolean>, Boolean> {

    override fun apply(triple: Triple<Boolean, Boolean, Boolean>): Boolean =
            if (triple.first || triple.second) {
                false
            } else {
                triple.third
            }

}
