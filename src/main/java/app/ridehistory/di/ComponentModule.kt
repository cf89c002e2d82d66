package app.ridehistory.di

/**
 * The ride history component's module; it carries no bindings of its own.
 */
object ComponentModule
