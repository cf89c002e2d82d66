/*
 * Plain wrapper that carries a MainInteractor.DrawerStateHolder in its presenting property.
 */
package app.rider.main

class PresentingHolder(val presenting: MainInteractor.DrawerStateHolder)
