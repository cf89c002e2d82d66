/*
 * Declares the common background, border, clipping, corner-type and per-corner radius properties
 * that corner-styled views let callers read and write.
 */
package app.view.corner

import android.content.res.ColorStateList

interface CornerDelegate {

    var backgroundColor: ColorStateList?

    var borderColor: ColorStateList?

    var borderWidth: Int

    var clipToCorner: Boolean

    var cornerRadius: Float

    var cornerRadiusBottomLeft: Float

    var cornerRadiusBottomRight: Float

    var cornerRadiusTopLeft: Float

    var cornerRadiusTopRight: Float

    var cornerType: CornerType
}
