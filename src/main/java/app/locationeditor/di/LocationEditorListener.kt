package app.locationeditor.di

/**
 * The listener the location editor reports to, under the name the favorite place editor's
 * component (EditorComponent) hands it out by.
 */
interface LocationEditorListener : LocationEditorPresenter.LocationEditorListener
