/*
 * AlertView that inflates the warning layout and otherwise behaves the same.
 */
package app.alert

import android.content.Context
import kr.co.talvatix.tada.R

class WarningAlertView(context: Context) : AlertView(context) {
    override val layoutResource: Int
        get() = R.layout.dialog_alert_warning
}
