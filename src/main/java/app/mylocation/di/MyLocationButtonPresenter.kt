/*
 * Stores nothing; the interactor's PresentingKey is only a constructor argument.
 */
package app.mylocation.di

class MyLocationButtonPresenter(
    presenting: MyLocationButtonInteractor.PresentingKey
)
