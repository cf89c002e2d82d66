/*
 * Holds the shared presenting state plus a context and init params set after construction.
 */
package app.cab.confirmorigin.di

import android.content.Context

class ConfirmOriginPresenter2(val presenting: ConfirmOriginPresenter.PresentingState) {

    lateinit var context: Context

    lateinit var params: ConfirmOriginBuilder.InitParams

}
