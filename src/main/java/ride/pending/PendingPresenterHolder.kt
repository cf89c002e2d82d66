/*
 * Pairs the presenter's shared subject bundle with a context parameter.
 */
package ride.pending

import android.content.Context

class PendingPresenterHolder(
    val presenting: PendingPresenter.PresentingState,
    context: Context
)
