/*
 * Empty marker interface; ViewState is one type that carries it.
 */
package app.view.corner

interface StateMarker
