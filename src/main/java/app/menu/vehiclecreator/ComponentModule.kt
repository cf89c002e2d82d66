package app.menu.vehiclecreator

/**
 * The vehicle creator component's module; it carries no bindings of its own.
 */
object ComponentModule
