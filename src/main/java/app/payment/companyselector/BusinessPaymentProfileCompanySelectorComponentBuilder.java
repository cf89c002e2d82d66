/*
 * Collects the six arguments a BusinessPaymentProfileCompanySelectorComponent is built from and
 * hands them to its constructor together with the builder itself. Each setter rejects null at once
 * and returns the builder so calls can be chained in any order, a later call replacing an earlier
 * value. build() then checks every argument in field order before constructing anything.
 */
package app.payment.companyselector;

import app.rider.api.AppComponent;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView;
import dagger.internal.Preconditions;

/**
 * Collects the company selector component's arguments; build() refuses a missing one.
 */
public final class BusinessPaymentProfileCompanySelectorComponentBuilder {
    /**
     * Each field stays null until its setter runs, and build() treats a null field as a missing
     * argument.
     */
    private AppComponent appComponent;
    private CompanySelectorBuilder.ParentDependency component;
    private CompanySelectorInteractor interactor;
    private CompanySelectorPresenter presenter;
    private BusinessPaymentProfileCompanySelectorView view;
    private CompanySelectorBuilder.InitParams initParams;

    public BusinessPaymentProfileCompanySelectorComponentBuilder appComponent(AppComponent appComponent) {
        // Dagger's checkNotNull throws NullPointerException on a null argument, so a null is
        // caught at the setter call rather than later in build().
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponentBuilder component(CompanySelectorBuilder.ParentDependency component) {
        this.component = Preconditions.checkNotNull(component);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponentBuilder interactor(CompanySelectorInteractor interactor) {
        this.interactor = Preconditions.checkNotNull(interactor);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponentBuilder presenter(CompanySelectorPresenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponentBuilder view(BusinessPaymentProfileCompanySelectorView view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponentBuilder initParams(CompanySelectorBuilder.InitParams initParams) {
        this.initParams = Preconditions.checkNotNull(initParams);
        return this;
    }

    public BusinessPaymentProfileCompanySelectorComponent build() {
        // The checks run in field order, so if both appComponent and view are missing, the
        // IllegalStateException names AppComponent, the first one checked.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Preconditions.checkBuilderRequirement(component, CompanySelectorBuilder.ParentDependency.class);
        Preconditions.checkBuilderRequirement(interactor, CompanySelectorInteractor.class);
        Preconditions.checkBuilderRequirement(presenter, CompanySelectorPresenter.class);
        Preconditions.checkBuilderRequirement(view, BusinessPaymentProfileCompanySelectorView.class);
        Preconditions.checkBuilderRequirement(initParams, CompanySelectorBuilder.InitParams.class);
        // Only reached once all six checks pass, so the constructor never receives a null
        // argument.
        return new BusinessPaymentProfileCompanySelectorComponent(appComponent, component, interactor, presenter, view, initParams, this);
    }
}
