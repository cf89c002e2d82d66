/*
 * Runs a completion step on a LoadingController, chosen by mode. Mode 0 completes the animated
 * subject of every hidden loading info, mode 1 hides the loading view, and mode 2 hides the touch
 * blocker. Any other mode throws NullPointerException when run.
 */
package unnamed;

import app.util.AppExtensions;

import app.codeform.input.LoadingController;
import io.reactivex.rxjava3.functions.Action;

public final class RideCompletionRunner implements Action {
    public final int mode;
    public final Object owner;

    public RideCompletionRunner(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                if (currentMode != 2) {
                    throw null;
                }
                AppExtensions.setGone(((LoadingController) this.owner).touchBlocker);
                return;
            }
            AppExtensions.setGone(((LoadingController) this.owner).loadingView);
            return;
        }
        // Each entry's subject receives onComplete in list order. An empty hiddenInfos list does
        // nothing.
        for (LoadingController.LoadingInfo loadingInfo : ((LoadingController) this.owner).hiddenInfos) {
            loadingInfo.animatedSubject.onComplete();
        }
    }
}
