package app.locationeditor.di

/** Loads the recent places for the slot being edited (origins for the first slot, else destinations). */
typealias RecentPlacesLoader = PlaceSearchSource

/** Maps recent places to their list items. */
typealias RecentItemsMapper = SearchResultMapper
