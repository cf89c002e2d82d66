package app.codeform.input

import io.reactivex.rxjava3.core.Completable

/**
 * 키보드의 ON/OFF 애니메이션을 제공합니다.
 */
interface KeyboardAnimator {

    /**
     * Returned as a Completable so callers can chain work after it.
     */
    fun show(): Completable

    fun hide(): Completable

}
