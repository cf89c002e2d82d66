package app.cab.confirm.di

/** The confirm screen's interactor, under the name some of its helpers use. */
typealias ReviewInteractor = ConfirmPresenter

/** The estimations loaded: true once the estimation call succeeded (the state is Idle again). */
typealias IsSuccessPredicate = IsIdlePredicate
