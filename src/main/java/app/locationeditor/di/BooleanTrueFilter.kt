/*
 * Rx predicate that returns its input, so a filter keeps only true values.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Predicate

object BooleanTrueFilter : Predicate<Boolean> {

    override fun test(b: Boolean): Boolean = b

}
