/*
 * Declares an empty internal class that has no members or behaviour.
 */
package app.rider.api

internal class ComponentMarker
