/*
 * Fills the shared sub-option row with the user's vehicle description.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO
import ride.suboption.RideSubOptionSelectionView

class RideVehicleSelectionView(context: Context, attrs: AttributeSet?) :
    RideSubOptionSelectionView(context, attrs) {

    fun setContent(userVehicle: UserVehicleDTO?) {
        icon = context.getDrawable(R.drawable.btn_car_edit)
        // Null parts are dropped before joining. For example, a manufacturer and plate with no
        // model give "manufacturer plate", and a null vehicle gives an empty title.
        title = listOfNotNull(
            userVehicle?.manufacturer, userVehicle?.model, userVehicle?.licensePlate
        ).joinToString(" ")
        subtitle = null
    }
}
