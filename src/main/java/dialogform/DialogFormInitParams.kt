/*
 * Carries the texts and optional subtitle icon a dialog form is shown with; every field except the
 * subtitle text may be null.
 */
package dialogform

import android.graphics.drawable.Drawable

data class DialogFormInitParams(val title: String?,
                                val subtitle: Subtitle?,
                                val placeholder: String?,
                                val prefilledText: String?,
                                val okButtonText: String?) {
    data class Subtitle(
            val icon: Drawable?,
            val text: String
    )
}
