/*
 * Forwards each checkbox change of a detail view into its checkedSubject, so subscribers see the
 * new state.
 */
package app.agreement.widget

import android.widget.CompoundButton

class DetailCheckedListener(
        val view: AgreementItemDetailView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        view.checkedSubject.onNext(isChecked)
    }

}
