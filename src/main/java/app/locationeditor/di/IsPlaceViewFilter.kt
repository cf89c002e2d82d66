/*
 * Matches only views that are LocationInputView instances.
 */
package app.locationeditor.di

import android.view.View

val IsPlaceViewFilter = { v: View -> v is LocationInputView }
