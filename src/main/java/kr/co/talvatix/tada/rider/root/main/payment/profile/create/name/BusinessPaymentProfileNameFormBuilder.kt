package kr.co.talvatix.tada.rider.root.main.payment.profile.create.name

import app.payment.profile.name.NameFormBuilder

/** The name form's builder, under the name the creator's router gives it. */
typealias BusinessPaymentProfileNameFormBuilder = NameFormBuilder
