package app.ext

import android.app.Dialog
import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorEvent

/** Shows this dialog and dismisses it once [owner] becomes inactive. */
fun Dialog.showDialogWithLifecycle(owner: Interactor<*, *>) {
    show()
    owner.lifecycle()
        .filter { it == InteractorEvent.INACTIVE }
        .firstElement()
        .subscribe { dismiss() }
}
