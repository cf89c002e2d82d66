package app.ridehistory.di.detail

import app.rib.actionable.ActivityStateSource

/**
 * The ride history detail screen as a deep-link step: its interactor, once attached.
 */
interface RideHistoryDetailActionableItem : ActivityStateSource
