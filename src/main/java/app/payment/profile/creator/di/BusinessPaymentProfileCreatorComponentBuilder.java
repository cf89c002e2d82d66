/*
 * Collects the five caller-given arguments of a BusinessPaymentProfileCreatorComponent and
 * constructs it once all are present. Setters reject null at once and return the builder for
 * chaining. The constructor's sixth argument is not a builder field: build() always passes
 * BusinessPaymentProfileCreatorBuilder.InstanceHolder.INSTANCE, so callers never supply it.
 */
package app.payment.profile.creator.di;

import app.rider.api.AppComponent;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView;
import dagger.internal.Preconditions;

/**
 * Collects the creator component's arguments; build() refuses a missing one.
 */
public final class BusinessPaymentProfileCreatorComponentBuilder {
    /**
     * A field left null means its setter was never called; build() fails on it.
     */
    private AppComponent appComponent;
    private BusinessPaymentProfileCreatorBuilder.Parent parent;
    private BusinessPaymentProfileCreatorInteractor interactor;
    private Presenter presenter;
    private BusinessPaymentProfileCreatorView view;

    public BusinessPaymentProfileCreatorComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public BusinessPaymentProfileCreatorComponentBuilder parent(BusinessPaymentProfileCreatorBuilder.Parent parent) {
        this.parent = Preconditions.checkNotNull(parent);
        return this;
    }

    public BusinessPaymentProfileCreatorComponentBuilder interactor(BusinessPaymentProfileCreatorInteractor interactor) {
        this.interactor = Preconditions.checkNotNull(interactor);
        return this;
    }

    public BusinessPaymentProfileCreatorComponentBuilder presenter(Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
        return this;
    }

    public BusinessPaymentProfileCreatorComponentBuilder view(BusinessPaymentProfileCreatorView view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    public BusinessPaymentProfileCreatorComponent build() {
        // The checks run in field order; the first unset part is the one named in the
        // IllegalStateException.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Preconditions.checkBuilderRequirement(parent, BusinessPaymentProfileCreatorBuilder.Parent.class);
        Preconditions.checkBuilderRequirement(interactor, BusinessPaymentProfileCreatorInteractor.class);
        Preconditions.checkBuilderRequirement(presenter, Presenter.class);
        Preconditions.checkBuilderRequirement(view, BusinessPaymentProfileCreatorView.class);
        // Every component built here receives the same InstanceHolder.INSTANCE object, while the
        // other five arguments come from this builder's fields.
        return new BusinessPaymentProfileCreatorComponent(appComponent, parent, interactor, presenter, view, BusinessPaymentProfileCreatorBuilder.InstanceHolder.INSTANCE, this);
    }
}
