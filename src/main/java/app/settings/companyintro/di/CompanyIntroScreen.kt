package app.settings.companyintro.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView
import z0.k.a.a.o

/**
 * The cast throws ClassCastException if the root of company_intro_view is not a CompanyIntroView.
 */
class CompanyIntroScreen(
  component: Component
) : o(component) {

  interface Parent : ActionableRouter

  interface Component : MapViewDependencies {
  }

  override fun b(inflater: LayoutInflater, container: ViewGroup?): View =
      inflater.inflate(R.layout.company_intro_view, container, false) as CompanyIntroView
}
