/*
 * Names a screen's rib and its class; either may be null.
 */
package app.screen.transition

data class ScreenInfo(val ribName: String?, val ribClass: String?)
