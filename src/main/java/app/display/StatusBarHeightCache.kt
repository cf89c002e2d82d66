package app.display

/** The status bar height cache, under the package the synovia confirm screen imports. */
typealias StatusBarHeightCache = app.mobile.client.libs.android.system.StatusBarHeightCache
