package app.view.corner

interface FocusChangeSupportHost : FocusChangeSupport {

  /**
   * Target that listener registration and removal are forwarded to.
   */
  val onFocusChangeListenerSupportDelegate: FocusChangeSupport
}
