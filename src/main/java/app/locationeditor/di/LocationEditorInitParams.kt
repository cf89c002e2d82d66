package app.locationeditor.di

/** The editor's start parameters, as the presenter names them. */
typealias LocationEditorInitParams = LocationEditorBuilder.InitParams

/** The favorite-place editor is the root editor: it lists no favorites of its own. */
val LocationEditorBuilder.InitParams.isRoot: Boolean
    get() = isFavorite

/** The slot to edit first; null selects the first empty slot. */
val LocationEditorBuilder.InitParams.selectedIndex: Int?
    get() = updatingIndex

/** The most waypoints the route may hold. */
val LocationEditorBuilder.InitParams.waypointCount: Int
    get() = maxWaypoint
