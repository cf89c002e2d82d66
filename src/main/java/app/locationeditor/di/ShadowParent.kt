package app.locationeditor.di

/** The location editor's presenter type: the state its view reads. */
typealias ShadowParent = PlaceSearchState
