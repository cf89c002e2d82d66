/*
 * Three corner shape choices held by the design delegate's cornerType.
 */
package app.view.corner

enum class CornerType {
  FIXED,
  OVAL,
  CAPSULE
}
