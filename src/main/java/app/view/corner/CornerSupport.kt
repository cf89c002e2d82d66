package app.view.corner

/**
 * Everything a corner/shape view hands to its one support delegate: the design values, the focus
 * listeners, the pressed state and the two touch guards (CornerViewSupport2 is the implementation).
 */
interface CornerSupport :
  CornerDelegate,
  FocusChangeSupport,
  StateMarker,
  PreventBehindTouchSupport,
  PreventTouchSupport
