/*
 * Maps any list to true when it holds at least one element.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Function

object NonEmptyListFilter : Function<List<*>, Boolean> {

    override fun apply(list: List<*>) : Boolean = list.size > 0

}
