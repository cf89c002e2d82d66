/*
 * A single agreement row: a title read from styled attributes and a checkbox whose every change is
 * pushed into checkedSubject through DetailCheckedListener. isChecked reads and writes the
 * checkbox itself, so setting it to a new value also reaches the subject.
 */
package app.agreement.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class AgreementItemDetailView(context: Context) : TadaConstraintLayout(context) {
    val titleView: TextView by viewPropertyFromFactory(R.id.title)

    private val checkBox: CheckBox by viewPropertyFromFactory(R.id.check)

    /**
     * Starts at false, so a new subscriber gets a value at once.
     */
    val checkedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        inflate(context, R.layout.agreement_item_detail, this)

        ListenerRegistry.notifyListeners(this)

        val ta = context.obtainStyledAttributes(null, R.styleable.AgreementItemView2)

        titleView.text = ta.getString(0)

        ta.recycle()

        checkBox.setOnCheckedChangeListener(DetailCheckedListener(this))
    }

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }
}
