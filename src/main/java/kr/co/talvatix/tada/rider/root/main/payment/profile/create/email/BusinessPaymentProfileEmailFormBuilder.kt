package kr.co.talvatix.tada.rider.root.main.payment.profile.create.email

import app.payment.profile.email.EmailFormBuilder

/** The email form's builder, under the name the creator's router gives it. */
typealias BusinessPaymentProfileEmailFormBuilder = EmailFormBuilder
