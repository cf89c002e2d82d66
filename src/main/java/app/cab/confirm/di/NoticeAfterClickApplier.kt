/*
 * Fills an alert dialog builder from an after-click notice: its title, body and image, plus the
 * default OK button.
 */
package app.cab.confirm.di

import app.alert.AlertDialogBuilder
import app.util.okButtonDefault
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class NoticeAfterClickApplier(
    val click: UserListRideEstimationsResult.Estimation.NoticeAfterClick
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) = builder.run {
        // title is null when the notice carries no title.
        title = click.title?.value; message = click.body; image = click.image

        okButtonDefault()
    }
}
