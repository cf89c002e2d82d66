/*
 * Holds typed references to four views of a row: title text, icon image, subtitle text and detail
 * text. Callers can then use them without repeated lookups.
 */
package app.ui.routeview;

import android.view.View;

import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class ViewHolderRefs {
    public final TadaTextView titleText;
    public final TadaImageView iconImage;
    public final TadaTextView subtitleText;
    public final TadaTextView detailText;

    /**
     * Only the title, icon, subtitle and detail views are stored. Any argument, including null, is
     * kept as given without checks.
     */
    public ViewHolderRefs(
        View rootView,
        TadaView tadaView,
        TadaTextView titleText,
        TadaImageView iconImage,
        TadaTextView subtitleText,
        TadaTextView detailText
    ) {
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
