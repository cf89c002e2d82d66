/*
 * Tracks soft keyboard height through a lazily created KeyboardHeightDetectWindow and delivers it
 * two ways: to HeightListeners added with addListener, and to subscribers of heightChanges.
 * Subscribing or adding a listener calls showDialog, which creates the window once through
 * view.asap and routes its distinct heights through HeightConsumer until dismissSubject fires.
 * Removing a listener or ending a subscription queues KeyboardDismissAction, which dismisses the
 * window only when no listeners and no heightSubject observers remain. heightByListener keeps the
 * last height each listener saw, so repeated values are skipped per listener.
 */
package app.codeform.input

import app.ads.MainThread
import app.core.KeyboardHeightDetectWindow
import app.util.asap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.slf4j.LoggerFactory

/**
 * 키보드의 높이를 추적합니다.
 */
class KeyboardHeightObserver constructor(
        private val view: android.view.View
) : KeyboardHeightProvider {


    /**
     * Non-null only while a detect window exists; it is read and replaced under synchronized(this)
     * in showDialog and dismissDialog.
     */
    private var keyboardDialog: KeyboardHeightDetectWindow? = null

    internal val listeners: MutableList<KeyboardHeightProvider.HeightListener> = mutableListOf()

    private val heightByListener: MutableMap<KeyboardHeightProvider.HeightListener, Int> = mutableMapOf()

    /**
     * Holds the latest height, and its observer count is one of the two checks
     * KeyboardDismissAction makes before the window may close.
     */
    internal val heightSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    private var dismissSubject = PublishSubject.create<Unit>()

    private val logger = LoggerFactory.getLogger(KeyboardHeightObserver::class.java)

    /**
     * 높이 정보에 대한 업데이트를 받습니다.
     */
    override fun heightChanges(): Observable<Int> {
        return heightSubject
                .hide()
                /**
                 * 키보드 관리를 위해서 구독이 trigger되면 다이얼로그가 자동으로 활성화됩니다.
                 *
                 * 해당 부분의 RunLoop이 종료되면 메인으로 다시 asap해서 활성 상태를 확인해서
                 * 활성화된 리스너가 없으면 모든 구독자 / 상태를 해제합니다.
                 */
                .doOnSubscribe({
                    showDialog()
                })
                .doFinally({view.asap(KeyboardDismissAction(this))})
    }

    /**
     * 변화 감지를 지정합니다.
     */
    override fun addListener(listener: KeyboardHeightProvider.HeightListener) {
        if (listeners.contains(listener)) {
            return
        }

        listeners.add(listener)

        /**
         * 현재 높이가 있으면 새 리스너에게 바로 통지합니다.
         */
        heightSubject.value?.let {
            notifyListener(listener, it)
        }
        showDialog()
    }


    override fun removeListener(listener: KeyboardHeightProvider.HeightListener) {
        listeners.remove(listener)
        heightByListener.remove(listener)
        view.asap(
                KeyboardDismissAction(this)
        )
    }


    fun dismissDialog() {
        synchronized(this) {
            keyboardDialog?.let {
                MainThread.checkMainThread()
                it.shouldShow = false
                it.dismiss()
            }
            keyboardDialog = null
            // Fires even when no window existed; takeUntil in showDialog ends the current window's
            // height stream on this signal.
            dismissSubject.onNext(Unit)
        }
    }

    internal fun notifyListener(
            listener: KeyboardHeightProvider.HeightListener,
            height: Int
    ) {
        val prev = heightByListener[listener]
        // A repeat height for the same listener is dropped; for example, 300 followed by 300
        // notifies only once.
        if (prev?.equals(height) == true) {
            return
        }
        logger.debug("keyboardHeightChanged: ${prev} -> ${height}")
        heightByListener[listener] = height
        listener.onHeightChanged(height)
    }

    /**
     * 키보드 라이프사이클 및 높이 감지를 위한 Dialog를 띄웁니다.
     */
    internal fun showDialog() {
        view.asap {
            synchronized(this) {
                // Checked inside the lock, so repeated showDialog calls still create only one
                // window.
                if (keyboardDialog == null) {
                    val detectWindow = KeyboardHeightDetectWindow(view)

                    detectWindow.heightSubject
                            .hide()
                            .distinctUntilChanged()
                            .takeUntil(dismissSubject)
                            .subscribe(HeightConsumer<Int>(this))

                    keyboardDialog = detectWindow
                    detectWindow.showWhenFocused()
                }
            }
        }
    }



}
