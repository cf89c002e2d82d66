package app.rider.menu

import app.rider.main.MainInteractor
import io.reactivex.rxjava3.core.Observable

/** Closes the drawer the menu sits in. */
fun MainInteractor.DrawerController.close() = closeDrawer()

/** The drawer's events (one per drawer opening). */
fun MainInteractor.DrawerController.events(): Observable<Unit> = observeDrawerEvents()
