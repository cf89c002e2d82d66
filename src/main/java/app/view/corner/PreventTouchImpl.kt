package app.view.corner

class PreventTouchImpl : PreventTouchSupport {

  inner class PreventTouchState {
    var preventTouch = false
  }

  private val stateHolder = PreventTouchState()
  /**
   * Private and never reassigned here, so state is always stateHolder.
   */
  private var state = stateHolder

  override var preventTouch: Boolean
    get() = state.preventTouch
    set(value) {
      state.preventTouch = value
    }
}
