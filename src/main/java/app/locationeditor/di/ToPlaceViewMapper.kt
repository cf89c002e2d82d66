/*
 * Casts a view to LocationInputView; any other view type throws.
 */
package app.locationeditor.di

import android.view.View

val ToPlaceViewMapper = { v: View -> v as LocationInputView }
