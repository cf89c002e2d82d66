/*
 * Coordinates the two steps of a password change. On activation it shows the old password form.
 * When that form submits a password, it swaps in the new password form and passes it the old
 * password. When the new password is validated, it tells its own listener the edit is done. Both
 * child forms report back through the listener interfaces this class implements, and their submit
 * clicks are logged as analytics events.
 */
package app.password.editor.di

import app.analytics.event.registerClick
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.oldpassword.di.OldPasswordFormInteractor
import app.password.editor.newpassword.di.NewPasswordFormInteractor
import app.rib.interactor.RibInteractor
import javax.inject.Inject
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class PasswordEditorInteractor :
        RibInteractor<EmptyPresenter, PasswordEditorRouter>(),
        NewPasswordFormInteractor.NewPasswordFormListener, OldPasswordFormInteractor.Listener {

    interface PasswordEditorListener {
        fun onPasswordEditDone()
    }

    @Inject
    lateinit var listener: PasswordEditorListener

    @Inject
    lateinit var eventLogger: RideAnalytics

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)
        transitionTo(EditorState.IdleState.IDLE)
    }

    /**
     * Detaches the other form before attaching the wanted one, so only one form is shown at a
     * time. IDLE is matched by equality, and IdleState is not a data class, so a new IdleState()
     * instance falls into else and changes nothing.
     */
    fun transitionTo(state: EditorState) {
        when (state) {
            EditorState.IdleState.IDLE -> {
                router.detachNewPasswordForm()
                router.attachOldPasswordForm()
            }
            is EditorState.NewPassword -> {
                router.detachOldPasswordForm()
                // The !! throws if oldPassword is null, so NewPassword must always carry the
                // submitted password.
                router.attachNewPasswordForm(state.oldPassword!!)
            }
            else -> {}
        }
    }

    // Which form is shown: the old password form first, then the new password form.
    sealed class EditorState {
        class IdleState : EditorState() {
            companion object {
                val IDLE = IdleState()
            }
        }

        data class NewPassword(val oldPassword: String?) : EditorState()
    }

    override fun onPasswordValidated(password: String) {
        listener.onPasswordEditDone()
    }

    override fun onPasswordSubmitted(password: String) {
        // The old password travels inside the state: NewPassword("abc") attaches the new form with
        // "abc" as its old password.
        transitionTo(EditorState.NewPassword(password))
    }

    override fun onVerifyStart() {
        eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_OLD_PASSWORD_SUBMIT)
    }

    override fun onSubmitClicked() {
        eventLogger.registerClick(AnalyticsEvent.PROFILE_EDITOR_NEW_PASSWORD_SUBMIT)
    }
}
