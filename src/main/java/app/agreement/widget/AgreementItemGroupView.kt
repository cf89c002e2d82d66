/*
 * An agreement group header made of a title from styled attributes, a container for sub-item
 * views, an arrow view and a checkbox. Each checkbox change goes through GroupCheckedListener into
 * isCheckedSubject, which observeChecked exposes read-only, while isChecked reads and writes the
 * checkbox directly.
 */
package app.agreement.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class AgreementItemGroupView(context: Context) : TadaConstraintLayout(context) {
    val titleView: TextView by viewPropertyFromFactory(R.id.title)
    val subItemContainer: LinearLayout by viewPropertyFromFactory(R.id.subItemContainer)
    val arrow: View by viewPropertyFromFactory(R.id.arrow)

    private val checkBox: CheckBox by viewPropertyFromFactory(R.id.check)

    val isCheckedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * hide() stops callers of this method from casting back to the subject and emitting, though
     * the subject itself stays public.
     */
    fun observeChecked(): Observable<Boolean> = isCheckedSubject.hide()

    init {
        inflate(context, R.layout.agreement_item_group, this)

        ListenerRegistry.notifyListeners(this)

        // A null attribute set means only theme defaults are read, and index 0 is the styleable's
        // first attribute.
        val ta = context.obtainStyledAttributes(null, R.styleable.AgreementItemView2)

        titleView.text = ta.getString(0)

        ta.recycle()

        checkBox.setOnCheckedChangeListener(GroupCheckedListener(this))
    }

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }
}
