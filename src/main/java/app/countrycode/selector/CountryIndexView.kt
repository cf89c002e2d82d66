/*
 * A frame layout that inflates its own layout and shows a single index letter in one text view.
 */
package app.countrycode.selector

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

internal class CountryIndexView(
    context: Context
) : TadaFrameLayout(context) {
    /**
     * The lookup is lazy, so it runs only after init has inflated the layout. The !! throws if the
     * id is absent.
     */
    private val countryIndexTextView: TextView by lazy { findViewById<TextView>(R.id.country_index)!! }

    /**
     * The setter updates the text view before storing the value.
     */
    var letter: String? = null
        set(value) {
            countryIndexTextView.text = value
            field = value
        }

    init {
        FrameLayout.inflate(context, R.layout.country_index_view, this)

        ListenerRegistry.notifyListeners(this)
    }
}
