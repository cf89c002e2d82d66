/*
 * Declares what the phone re-verification unit needs from its parent: a listener for completion
 * and skip, plus map view getters. It also inflates the unit's view.
 */
package app.reverify.phone

import android.view.LayoutInflater
import android.view.ViewGroup
import app.phonenumber.di.PhoneNumberEditorBuilder.Dependency as PhoneNumberEditorDependency
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView

/**
 * [ReverifyPhoneNumberRouter]를 생성시키는 컴포넌트.
 */
class ReverifyPhoneNumberBuilder(dependency: Dependencies) :
        ViewBuilder<ReverifyPhoneNumberView, ReverifyPhoneNumberRouter, ReverifyPhoneNumberBuilder.Dependencies>(dependency) {
    interface Dependencies : MapViewGetters {
        /**
         * 완료 및 스킵 시 결과를 전달받는 리스너.
         */
        val reverifyPhoneNumberListener: ReverifyPhoneNumberInteractor.Listener
    }

    /**
     * The component must satisfy the phone number editor's dependencies as well as being an
     * actionable router.
     */
    interface Component : ActionableRouter, PhoneNumberEditorDependency {
    }

    /**
     * [ReverifyPhoneNumberRouter]를 붙일 부모 ViewGroup을 사용해서 View의 인스턴스를 생성함.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?) =
            inflater.inflate(R.layout.reverify_phone_number_view, parentViewGroup, false) as ReverifyPhoneNumberView
}
