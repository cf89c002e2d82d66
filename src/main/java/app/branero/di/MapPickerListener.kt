package app.branero.di

/**
 * The listener the map picker reports to, under the name the favorite place editor's component
 * (EditorComponent) hands it out by.
 */
interface MapPickerListener : BraneRoInteractor.MapPickerListener
