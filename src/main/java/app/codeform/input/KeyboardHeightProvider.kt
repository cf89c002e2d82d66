/*
 * Contract for keyboard height sources: a stream through heightChanges, or callbacks to a
 * HeightListener managed with addListener and removeListener.
 */
package app.codeform.input

import io.reactivex.rxjava3.core.Observable

/**
 * 키보드의 높이를 추적합니다.
 */
interface KeyboardHeightProvider {

    fun heightChanges(): Observable<Int>

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    fun removeListener(listener: HeightListener)

    fun addListener(listener: KeyboardHeightProvider.HeightListener)

}
