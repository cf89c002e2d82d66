/*
 * Router for the billing history screen; it hands its view, interactor and dependencies to
 * VCNCScreenRouter with a true flag and adds no members of its own.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history

import app.billinghistory.di.BillingHistoryInteractor
import app.billinghistory.di.BillingHistoryViewBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class BillingHistoryRouter(
  view: BillingHistoryView,
  interactor: BillingHistoryInteractor,
  dependencies: BillingHistoryViewBuilder.Dependencies
) : VCNCScreenRouter<BillingHistoryView, BillingHistoryInteractor, BillingHistoryViewBuilder.Dependencies>(view, interactor, dependencies, true)
