package kr.co.talvatix.tada.rider.root.main.payment.management

/** The payment management screen's actionable item: its interactor, reached through ManagementStep. */
typealias PaymentManagementActionableItem = f.a.a.a.a.a.a.a.payment.management.di.ManagementStep
