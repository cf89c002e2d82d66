/*
 * A single catalogue entry: a vertical layout inflated from its item layout, with title, content
 * and detail text views, padded 26 dp on the sides and 15 dp at top and bottom.
 */
package app.ride.request.factory.catalogue

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.dpToIntPx
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout

class RideCatalogueItemView(context: Context) : TadaLinearLayout(context) {

    val titleTextView: TextView by viewPropertyFromFactory<TextView>(R.id.title)
    val contentTextView: TextView by viewPropertyFromFactory<TextView>(R.id.content)
    val detailTextView: TextView by viewPropertyFromFactory<TextView>(R.id.detail)

    init {
        // Inflates straight into this layout, so the item's views become its children and the
        // properties above can find them by id.
        LayoutInflater.from(context).inflate(R.layout.ride_catalogue_item, this, true)
        ListenerRegistry.notifyListeners(this)

        orientation = VERTICAL
        setPadding(
            context.dpToIntPx(26),
            context.dpToIntPx(15),
            context.dpToIntPx(26),
            context.dpToIntPx(15)
        )
    }
}
