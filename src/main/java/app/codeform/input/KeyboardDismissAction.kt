package app.codeform.input

internal class KeyboardDismissAction(
        private val observer: KeyboardHeightObserver
) : () -> Unit {
    override fun invoke() {
        /**
         * 모든 키보드 상태 추적 구독 처리가 끝났을 경우 다이얼로그를 삭제합니다.
         */

        if (observer.listeners.isNotEmpty()) {
            return
        }

        // Both the listener list and the stream subscribers must be empty before the dialog goes.
        if (observer.heightSubject.hasObservers()) {
            return
        }

        observer.dismissDialog()
    }
}
