package app.codeform.input

import android.graphics.Paint
import android.view.ViewGroup
import kotlin.reflect.KProperty

/**
 * 키보드 높이만큼 컨테이너의 하단 패딩을 조정합니다.
 */
class KeyboardPaddingController
constructor(
        val container: ViewGroup
) : KeyboardHeightProvider.HeightListener {

    var keyboardProvider: KeyboardHeightProvider? = null

    /** The color of the strip drawn under the keyboard; a view property can delegate to it. */
    inner class PaddingState {
        var height: Int = 0

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = height

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            height = value
            paint.color = value
            container.invalidate()
        }
    }

    var height: Int = 0
    val state: PaddingState = PaddingState()

    val paint: Paint = Paint()

    // The keyboard height replaces the container's bottom padding; the other three sides are kept
    // unchanged.
    override fun onHeightChanged(height: Int) {
        val container = container
        this.height = height
        container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                height
        )
    }

}
