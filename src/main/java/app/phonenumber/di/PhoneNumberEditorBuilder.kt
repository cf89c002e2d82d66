/*
 * Builds the phone number editor by creating a PhoneNumberEditorComponent from the app component,
 * the given dependency, a new interactor, the parent view group and the init params, then returns
 * the router that the component provides. The nested stores are holders that start at Idle. The
 * send-code store also keeps the last successful send result apart from the current state, so that
 * success can still be read after later states replace it.
 */
package app.phonenumber.di

import android.view.ViewGroup

import app.phone.number.form.di.PhoneNumberCodeFormBuilder
import app.phone.number.form.di.PhoneNumberFormBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor.SendCodeResult
import app.phonenumber.di.PhoneNumberEditorInteractor.VerifyResult
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import app.rx.holders.SubjectDataHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeResult
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter

class PhoneNumberEditorBuilder(dependency: Dependency) : com.uber.rib.core.Builder<PhoneNumberEditorRouter, PhoneNumberEditorBuilder.Dependency>(dependency) {

    fun build(
            parentViewGroup: ViewGroup,
            initParams: InitParams
    ): PhoneNumberEditorRouter {
        // A new interactor is created on every build call, so no interactor state carries over
        // from one built editor to the next.
        val component = PhoneNumberEditorComponent(
                RiderApplication.getAppComponent(),
                dependency,
                PhoneNumberEditorInteractor(),
                parentViewGroup,
                initParams
        )
        return component.routerProvider.get()
    }

    interface Listener : ActionableRouter,
            PhoneNumberFormBuilder.PhoneNumberFormComponent,
            PhoneNumberCodeFormBuilder.CodeFormComponent

    class EditorStateStore : SubjectDataHolder<VerifyResult>(VerifyResult.Idle) {
        /**
         * The non-null assertion narrows the holder's nullable value, which is seeded with
         * VerifyResult.Idle.
         */
        override fun get(): VerifyResult = super.get()!!
    }

    class VerificationResultStore : SubjectDataHolder<SendCodeResult>(SendCodeResult.Idle) {
        // Keeps the last successful send result, wrapped so that it can be read at any time.
        val successResultSubject: BehaviorSubject<Optional<UserSendPhoneNumberVerificationCodeResult>> = BehaviorSubject.create()

        /**
         * This is null until a Success has been set, because successResultSubject is created
         * without an initial value.
         */
        val successResult: UserSendPhoneNumberVerificationCodeResult?
            get() = successResultSubject.value?.value

        /**
         * The parent holder is updated first, so get() already returns the new state before the
         * success subject emits.
         */
        override fun set(data: SendCodeResult) {
            super.set(data)
            // Only Success results reach the subject. Setting Idle or any other SendCodeResult
            // afterwards leaves the earlier success readable through successResult.
            if (data is SendCodeResult.Success) {
                successResultSubject.onNext(Optional(data.result))
            }
        }

        override fun get(): SendCodeResult = super.get()!!
    }

    data class InitParams(
            val inputSubTitle: String?,
            val preFilledPhoneNumber: String?,
            val inputActionButton: String?,
            val showEmailLogin: Boolean,
            val verifyActionButton: String?,
            val regionCode: String
    )

    interface Dependency : MapViewDependencies {
        fun getParentListener(): PhoneNumberEditorInteractor.Listener
    }
}
