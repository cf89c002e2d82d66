/*
 * Predicate that is true only for LocationInputView instances.
 */
package app.locationeditor.di

import android.view.View

object PlaceViewFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view is LocationInputView
}
