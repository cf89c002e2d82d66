/*
 * Forwards each checkbox change of a group view into its isCheckedSubject, which observeChecked
 * exposes to subscribers.
 */
package app.agreement.widget

import android.widget.CompoundButton

class GroupCheckedListener(
        val group: AgreementItemGroupView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton,isChecked: Boolean) {
        group.isCheckedSubject.onNext(isChecked)
    }

}
