package app.view.corner

class PreventTouchImpl : PreventTouchSupport {

  inner class PreventTouchState {
    var value = false

    @JvmName("updateValue")
    fun setValue(value: Boolean) {
      this.value = value
    }
  }

  private val stateHolder = PreventTouchState()
  /**
   * Never reassigned, so state is always stateHolder; the support class sets it from attributes.
   */
  val state = stateHolder

  override var preventTouch: Boolean
    get() = state.value
    set(value) {
      state.value = value
    }
}
