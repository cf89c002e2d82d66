package rider.synovia.confirm

/** The unknown payment error alert's update button: opens the app's store page. */
internal typealias UnknownErrorUpdateAction = OpenStoreAction
