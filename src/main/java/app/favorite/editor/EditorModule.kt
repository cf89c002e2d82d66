package app.favorite.editor

/**
 * The editor component's module handle, passed in as in generated Dagger code; the component
 * provides everything itself and reads nothing from it.
 */
class EditorModule
