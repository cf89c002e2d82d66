package app.view.corner

class PreventBehindTouchImpl : PreventBehindTouchSupport {

  inner class PreventBehindTouchState {
    var preventBehindTouch = false
  }

  private val stateHolder = PreventBehindTouchState()
  /**
   * Private and never reassigned here, so state is always stateHolder.
   */
  private var state = stateHolder

  override var preventBehindTouch: Boolean
    get() = state.preventBehindTouch
    set(value) {
      state.preventBehindTouch = value
    }
}
