/*
 * A ConstraintLayout that paints a coloured strip at the bottom of its container, as tall as the
 * keyboard height reported to its KeyboardPaddingController. The controller is registered as a
 * listener on a KeyboardHeightProvider given through attachHeightDetector. It is added again when
 * the view attaches to a window and removed when it detaches. The strip colour comes from the
 * keyboardSpaceColor attribute, defaulting to 0.
 */
package kr.co.talvatix.tada.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.KeyboardPaddingController
import app.di.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

open class KeyboardAwareConstraintLayout(
    context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {

    private val keyboardSpace = KeyboardPaddingController(this)
    /**
     * Delegated to the controller's state, so reading or setting it goes through that state
     * object.
     */
    open var keyboardSpaceColor: Int by keyboardSpace.state

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardAwareViewSupport)

        keyboardSpace.state.height = a.getColor(
            R.styleable.KeyboardAwareViewSupport_keyboardSpaceColor,
            0
        )

        // The paint takes its colour from the value just read, so the strip uses it from the first
        // draw.
        keyboardSpace.paint.color = keyboardSpace.state.height

        a.recycle()
    }

    fun attachHeightDetector(keyboardHeightDetector: KeyboardHeightProvider) {
        this.keyboardSpace.keyboardProvider = keyboardHeightDetector
        keyboardHeightDetector.addListener(this.keyboardSpace)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val container = this.keyboardSpace.container
        val y = container.bottom - keyboardSpace.height
        // The strip is drawn only when the height is positive, from container.bottom minus height
        // up to the bottom. For example, a height of 300 with bottom 2000 fills 1700 to 2000.
        if (y < container.bottom) {
            canvas.drawRect(0f, y.toFloat(), container.right.toFloat(), container.bottom.toFloat(), this.keyboardSpace.paint)
        }

        // The strip is drawn before the children, so child views paint over it.
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The provider is null until attachHeightDetector runs, so no listener is added before
        // then.
        keyboardSpace.keyboardProvider?.addListener(keyboardSpace)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        keyboardSpace.keyboardProvider?.removeListener(keyboardSpace)
    }

}
