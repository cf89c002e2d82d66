/*
 * Declares an empty object that the view factory passes into the component.
 */
package app.ride.requesttag

object Defaults
