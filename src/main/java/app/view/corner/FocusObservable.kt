package app.view.corner

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The view's focus state: the current one on subscribe, then each change. Views that share their
 * focus listener through FocusChangeSupport get an added listener, other views their single one.
 */
class FocusObservable(private val view: View) : Observable<Boolean>() {

  override fun subscribeActual(observer: Observer<in Boolean>) {
    val listener = Listener(view, observer)
    observer.onSubscribe(listener)
    if (view is FocusChangeSupport) view.addOnFocusChangeListener(listener) else view.onFocusChangeListener = listener
    observer.onNext(view.hasFocus())
  }

  private class Listener(
    private val view: View,
    private val observer: Observer<in Boolean>
  ) : MainThreadDisposable(), View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
      if (!isDisposed) observer.onNext(hasFocus)
    }

    override fun onDispose() {
      if (view is FocusChangeSupport) view.removeOnFocusChangeListener(this) else view.onFocusChangeListener = null
    }
  }
}
