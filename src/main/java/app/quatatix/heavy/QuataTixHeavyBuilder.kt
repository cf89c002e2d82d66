/*
 * Builds the heavy terms flow. The parent scope supplies map-view dependencies and the outer
 * listener. build constructs QuataTixHeavyComponent from the app component, that dependency, a new
 * QuataTixHeavyInteractor, the parent view group and the init params, and returns the router from
 * its provider. InitParams decides whether the cover is shown before the agreement. Component
 * gathers what the cover and agreement children need from this one scope.
 */
package app.quatatix.heavy

import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import app.quatatix.heavy.agreement.QuataTixAgreementBuilder
import app.terms.cover.QuataTixCoverBuilder
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter
import android.view.ViewGroup
import com.uber.rib.core.Builder
import kr.co.talvatix.tada.rider.RiderApplication

class QuataTixHeavyBuilder(component: ParentComponent) :
  Builder<QuataTixHeavyRouter, QuataTixHeavyBuilder.ParentComponent>(component)
{

  /**
   * Builds the heavy terms flow over [parentViewGroup], where its cover and agreement views go;
   * the caller attaches the router.
   */
  fun build(parentViewGroup: ViewGroup, initParams: InitParams): QuataTixHeavyRouter =
    QuataTixHeavyComponent(RiderApplication.appComponent(), dependency, QuataTixHeavyInteractor(), parentViewGroup, initParams)
      .routerProvider.get()

  /**
   * A parent must supply map-view dependencies and, through listener(), the outer receiver of
   * accepted and dismissed outcomes.
   */
  interface ParentComponent : MapViewDependencies {
    fun listener(): QuataTixHeavyInteractor.Listener
  }

  /**
   * content may be null. skipCover true makes the interactor attach the agreement directly.
   */
  data class InitParams(
    val content: UserGetQuataTixPopupContentResult?,
    val skipCover: Boolean,
  )

  /**
   * Extends both child parent interfaces, so the cover and the agreement are built from the same
   * scope.
   */
  interface Component :
    ActionableRouter,
    QuataTixCoverBuilder.CoverComponent,
    QuataTixAgreementBuilder.ParentComponent
}
