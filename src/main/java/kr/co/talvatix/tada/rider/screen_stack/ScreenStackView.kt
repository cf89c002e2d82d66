/*
 * A FrameLayout-based view for the screen stack, found through its child view ids, with a screen
 * container and a loading animation over a dim layer. When inflation finishes outside the layout
 * editor, it announces itself through ListenerRegistry so other code can wire it up. interactable
 * and presenter are late-initialised, so they must be assigned before anything reads them.
 */
package kr.co.talvatix.tada.rider.screen_stack

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.rider.screenstack.v2.ScreenStackMarker
import app.rider.screenstack.v2.ScreenStackPresenter
import app.util.viewPropertyFromFactory
import com.airbnb.lottie.LottieAnimationView
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class ScreenStackView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

    val screenStack: FrameLayout by viewPropertyFromFactory(R.id.screen_stack)
    val loadingView: LottieAnimationView by viewPropertyFromFactory(R.id.loading_view)
    val loadingDim: View by viewPropertyFromFactory(R.id.loading_dim)
    lateinit var interactable: ScreenStackMarker
    lateinit var presenter: ScreenStackPresenter

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Layout previews skip the registry call, so preview rendering never reaches listeners.
        if (isInEditMode) {
            return
        }

        // Runs after super.onFinishInflate, so child views from the layout exist when listeners
        // receive this view.
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {

    }
}
