/*
 * Slides the dialog's sheet down by its own height over 250 ms and passes the Completable's
 * emitter to setAnimatorListener; BottomSheetDialog.dismiss waits on this Completable before
 * closing.
 */
package app.alert

import app.util.setAnimatorListener
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class SheetExitAnimation(val dialog: BottomSheetDialog) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        dialog.sheetView.animate()
            .translationY(dialog.sheetView.height.toFloat())
            .setDuration(250)
            .setAnimatorListener(emitter)
    }
}
