/*
 * Answers a pending JavaScript dialog of a WebView: case 0 confirms the JsResult and case 1
 * cancels it. The script waiting on the dialog stays blocked until one of the two is called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;

/* Confirms (index 0) or cancels (index 1) the pending result of a web dialog. */
public final class WebDialogResultLambda extends Lambda implements Function0 {
    public final int index;
    /**
     * Must be an android.webkit.JsResult; a target of another type fails with ClassCastException
     * when invoked.
     */
    public final Object target;

    public WebDialogResultLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((android.webkit.JsResult) this.target).confirm();
                return Unit.INSTANCE;
            case 1:
                ((android.webkit.JsResult) this.target).cancel();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
