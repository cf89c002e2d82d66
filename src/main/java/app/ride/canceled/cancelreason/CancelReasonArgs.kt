/*
 * Pairs the interactor's Presenting streams with the Context that DescriptionFormatter uses.
 */
package app.ride.canceled.cancelreason

import android.content.Context

class CancelReasonArgs(
    val presenting: CancelReasonInteractor.Presenting,
    val context: Context
)
