/*
 * Builds the company intro screen's view for the RIB framework. inflateView inflates
 * company_intro_view without attaching it to the container and casts the root to CompanyIntroView.
 * Parent is an ActionableRouter type with no members of its own.
 */
package app.settings.companyintro.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView
import com.uber.rib.core.ViewBuilder

class CompanyIntroScreen(
  component: Component
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, CompanyIntroScreen.Component>(component) {

  interface Parent : ActionableRouter

  interface Component : NamedMapViewDependencies {
  }

  /**
   * The cast throws ClassCastException if the layout root is not a CompanyIntroView.
   */
  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
      inflater.inflate(R.layout.company_intro_view, container, false) as CompanyIntroView
}
