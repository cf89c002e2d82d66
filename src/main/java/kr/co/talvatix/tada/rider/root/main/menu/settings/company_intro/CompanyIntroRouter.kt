/*
 * Router for the company-introduction screen that hands its view, interactor and parent, plus a
 * true flag, to the shared screen-router base class.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro

import app.settings.companyintro.di.CompanyIntroInteractor
import app.settings.companyintro.di.CompanyIntroScreen
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class CompanyIntroRouter(
    view: CompanyIntroView,
    interactor: CompanyIntroInteractor,
    parent: CompanyIntroScreen.Parent
) : VCNCScreenRouter<CompanyIntroView, CompanyIntroInteractor, CompanyIntroScreen.Parent>(
    view,
    interactor,
    parent,
    true
)
