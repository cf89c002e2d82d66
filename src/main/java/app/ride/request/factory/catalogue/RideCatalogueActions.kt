/*
 * Operations the catalogue screen can trigger: closing it and loading its catalogue.
 */
package app.ride.request.factory.catalogue

interface RideCatalogueActions {
    fun close()
    fun loadCatalogue()
}
