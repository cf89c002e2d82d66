/*
 * Marker interface with no members; FavoritePlaceEditorInteractor implements it.
 */
package app.favorite.editor

interface EditorMarker
