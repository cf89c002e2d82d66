/*
 * Click listener that flips the row's toggle switch on every click of the view it is set on.
 */
package app.settings.toggle

import android.view.View
import kr.co.talvatix.tada.view.component.SettingsToggleRow

class SettingsToggleListener(
        private val row: SettingsToggleRow
) : View.OnClickListener {
    override fun onClick(v: View) {
        row.toggleSwitch.toggle()
    }

}
