/*
 * Zero-argument factory that builds a new LocationEditorAdapter on each call.
 */
package app.locationeditor.di

object DefaultFactory : () -> LocationEditorAdapter {
    override fun invoke(): LocationEditorAdapter = LocationEditorAdapter()
}
