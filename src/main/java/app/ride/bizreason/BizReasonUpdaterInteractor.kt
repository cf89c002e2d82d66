package app.ride.bizreason

/** The business reason updater's interactor (BizReasonUpdaterPresenter), under the name the ride interactor uses. */
typealias BizReasonUpdaterInteractor = BizReasonUpdaterPresenter
