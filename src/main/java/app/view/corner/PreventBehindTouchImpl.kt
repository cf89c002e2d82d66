package app.view.corner

class PreventBehindTouchImpl : PreventBehindTouchSupport {

  inner class PreventBehindTouchState {
    var value = false

    @JvmName("updateValue")
    fun setValue(value: Boolean) {
      this.value = value
    }
  }

  private val stateHolder = PreventBehindTouchState()
  /**
   * Never reassigned, so state is always stateHolder; the support class sets it from attributes.
   */
  val state = stateHolder

  override var preventBehindTouch: Boolean
    get() = state.value
    set(value) {
      state.value = value
    }
}
