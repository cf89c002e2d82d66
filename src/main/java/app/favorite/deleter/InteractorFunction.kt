/*
 * The view calls this function to get the deleter interactor through getIfActive; the result may
 * be null.
 */
package app.favorite.deleter

import app.rib.actionable.getIfActive

class InteractorFunction(private val receiver: FavoritePlaceDeleterInteractor) : () -> FavoritePlaceDeleterInteractor? {
  override fun invoke(): FavoritePlaceDeleterInteractor? = receiver.getIfActive()
}
