/*
 * Builds a PaymentMethodDeleterComponent from six parts made by the caller, through a chained
 * Builder. The private constructor leaves builder() as the only entry, and each call returns a
 * fresh Builder, so separate builds share no state. Setters reject null immediately; build()
 * checks every part in field order and then passes all six, plus the builder, to the component's
 * constructor.
 */
package app.payment.method.deleter.di;

import app.rider.api.AppComponent;

import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView;
import dagger.internal.Preconditions;

/**
 * Entry point of the payment method deleter's component: builder() collects the parts the caller
 * made, and build() refuses a missing one.
 */
public final class DaggerPaymentMethodDeleterComponent {
	/**
	 * Never instantiated; the class exists only to host builder().
	 */
	private DaggerPaymentMethodDeleterComponent() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private AppComponent appComponent;
		private PaymentMethodDeleterBuilder.PaymentMethodDeleterParent parentComponent;
		private PaymentMethodDeleterInteractor interactor;
		private PaymentMethodDeleterPresentation presenter;
		private PaymentMethodDeleterView view;
		private PaymentMethodDeleterBuilder.Singleton scope;

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public Builder parentComponent(PaymentMethodDeleterBuilder.PaymentMethodDeleterParent parentComponent) {
			this.parentComponent = Preconditions.checkNotNull(parentComponent);
			return this;
		}

		public Builder interactor(PaymentMethodDeleterInteractor interactor) {
			this.interactor = Preconditions.checkNotNull(interactor);
			return this;
		}

		public Builder presenter(PaymentMethodDeleterPresentation presenter) {
			this.presenter = Preconditions.checkNotNull(presenter);
			return this;
		}

		public Builder view(PaymentMethodDeleterView view) {
			this.view = Preconditions.checkNotNull(view);
			return this;
		}

		/**
		 * scope is set by the caller like the other parts, not created here.
		 */
		public Builder scope(PaymentMethodDeleterBuilder.Singleton scope) {
			this.scope = Preconditions.checkNotNull(scope);
			return this;
		}

		public PaymentMethodDeleterComponent build() {
			// Dagger's checkBuilderRequirement throws IllegalStateException naming the class of
			// the first unset part, starting with AppComponent.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			Preconditions.checkBuilderRequirement(parentComponent, PaymentMethodDeleterBuilder.PaymentMethodDeleterParent.class);
			Preconditions.checkBuilderRequirement(interactor, PaymentMethodDeleterInteractor.class);
			Preconditions.checkBuilderRequirement(presenter, PaymentMethodDeleterPresentation.class);
			Preconditions.checkBuilderRequirement(view, PaymentMethodDeleterView.class);
			// scope is as required as the others, so a builder with the other five parts set but
			// no scope still fails here.
			Preconditions.checkBuilderRequirement(scope, PaymentMethodDeleterBuilder.Singleton.class);
			return new PaymentMethodDeleterComponent(appComponent, parentComponent, interactor, presenter, view, scope, this);
		}
	}
}
