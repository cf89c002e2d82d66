/*
 * Modes passed to setIsMyLocationVisibility: directional, non-directional or hidden.
 */
package app.map.base

enum class MyLocationMode {
  DIRECTIONAL,
  NON_DIRECTIONAL,
  HIDDEN
}
