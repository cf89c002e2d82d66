/*
 * Handles the driver profile screen's actions: showing the insurance note and calling the driver.
 * call() asks for confirmation, then requests the CALL_PHONE permission, and ResultConsumer reads
 * that result to either fetch a virtual number and dial it or show the rationale dialog. The
 * builder reads presentingLazy before injection to create the view model. ResultConsumer reads the
 * injected context, repository, error callback and alert factory from this class.
 */
package app.ride.driverprofile

import android.content.Context
import app.alert.AlertDialogFactory
import app.permission.request.PermissionRequester
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.util.okButton
import app.util.cancelButton
import app.util.untilInactiveSingle
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter
import com.uber.rib.core.Bundle
import app.util.subscribe

class DriverProfilePresenter : RibInteractor<DriverProfileViewModel, RideDriverProfileRouter>(), DriverProfileActions {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var initParams: DriverProfileInitParams

    @Inject
    lateinit var alertManager: AlertDialogFactory

    @Inject
    lateinit var permissionDispatcher: PermissionRequester

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var apiOnError: ThrowableCallback

    /**
     * The Presenting instance is created on first access, which is when the builder creates the
     * view model.
     */
    val presentingLazy: Lazy<Presenting> = lazy(PresentingFactory())

    override fun showNote() {
        val tadaRideInsuranceDescriptionDTO = this.initParams.ride.insuranceDescription
        val charSequence = tadaRideInsuranceDescriptionDTO?.value
        // No dialog is shown when the ride has no insurance description.
        if (charSequence != null) {
            alertManager.buildDialog {
                message = charSequence
                okButton()
            }.show()
        }
    }

    override fun didBecomeActive(event: Bundle?) {
        super.didBecomeActive(event)
    }

    override fun call() {
        alertManager.buildDialog {
            messageResId = R.string.matched_call_confirm

            // The permission request runs only after the user confirms, and it stops when the
            // interactor becomes inactive.
            okButton {
                val presenter = this@DriverProfilePresenter
                presenter.permissionDispatcher.request("android.permission.CALL_PHONE")
                    .untilInactiveSingle(presenter)
                    .subscribe(ResultConsumer(presenter))
            }
            // Cancel only dismisses the dialog.
            cancelButton(EmptyAction())
        }.show()
    }

    class Presenting

    internal class PresentingFactory : kotlin.Function0<Presenting> {
        override fun invoke(): Presenting {
            return Presenting()
        }
    }
}
