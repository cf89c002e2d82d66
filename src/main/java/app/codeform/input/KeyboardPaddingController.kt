package app.codeform.input

import android.graphics.Paint
import android.view.ViewGroup

/**
 * 키보드 높이만큼 컨테이너의 하단 패딩을 조정합니다.
 */
class KeyboardPaddingController
constructor(
        private val container: ViewGroup
) : KeyboardHeightProvider.HeightListener {

    private var keyboardProvider: KeyboardHeightProvider? = null

    inner class PaddingState {
        var height: Int = 0
    }

    var height: Int = 0
    private val state: PaddingState = PaddingState()

    private val paint: Paint = Paint()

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
