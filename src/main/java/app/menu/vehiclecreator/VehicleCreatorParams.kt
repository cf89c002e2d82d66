/*
 * An empty object used as the creator's init parameters, carrying no data.
 */
package app.menu.vehiclecreator

object VehicleCreatorParams
