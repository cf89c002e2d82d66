package app.mobile.client.libs.android.system

/**
 * Process-wide cache of the status bar height in pixels. Views fill it once from the
 * "status_bar_height" system dimension (0 when the resource is missing) and read it afterwards;
 * null means not looked up yet.
 */
object StatusBarHeightCache {

    var height: Int? = null

    /** The same cached value, under the name the synovia confirm screen reads. */
    var statusBarHeight: Int?
        get() = height
        set(value) {
            height = value
        }
}
