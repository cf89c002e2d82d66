/*
 * Creates VehicleCreatorComponent instances through a fluent builder. Each setter rejects null at
 * once and returns the same builder, so setters can be chained in any order; setting one again
 * keeps the last value. build checks that all six inputs were set, then passes them with
 * ComponentModule's single instance to the component's constructor. Each builder() call returns a
 * fresh builder, so separate builds share no collected inputs.
 */
package app.menu.vehiclecreator;

import app.rider.api.AppComponent;
import dagger.internal.Preconditions;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;

/**
 * The builder of VehicleCreatorBuilder.VehicleCreatorComponent: collects the app component, the
 * parent's dependency and the bound instances, then makes the hand-written VehicleCreatorComponent.
 */
public final class DaggerVehicleCreatorBuilder_VehicleCreatorComponent {

    /**
     * Private: the class serves only as the holder of builder().
     */
    private DaggerVehicleCreatorBuilder_VehicleCreatorComponent() {
    }

    public static VehicleCreatorBuilder.VehicleCreatorComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements VehicleCreatorBuilder.VehicleCreatorComponent.Builder {
        private AppComponent appComponent;
        private VehicleCreatorBuilder.VehicleCreatorDependency dependency;
        private VehicleCreatorInteractor interactor;
        private VehicleCreatorPresenter presenter;
        private VehicleCreatorView view;
        private VehicleCreatorParams initParams;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder dependency(VehicleCreatorBuilder.VehicleCreatorDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        @Override
        public Builder interactor(VehicleCreatorInteractor interactor) {
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder presenter(VehicleCreatorPresenter presenter) {
            this.presenter = Preconditions.checkNotNull(presenter);
            return this;
        }

        @Override
        public Builder view(VehicleCreatorView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder initParams(VehicleCreatorParams params) {
            this.initParams = Preconditions.checkNotNull(params);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for the first unset input, in the
         * order below. For example, a builder given everything but the view fails on
         * VehicleCreatorView.
         */
        @Override
        public VehicleCreatorBuilder.VehicleCreatorComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(dependency, VehicleCreatorBuilder.VehicleCreatorDependency.class);
            Preconditions.checkBuilderRequirement(interactor, VehicleCreatorInteractor.class);
            Preconditions.checkBuilderRequirement(presenter, VehicleCreatorPresenter.class);
            Preconditions.checkBuilderRequirement(view, VehicleCreatorView.class);
            Preconditions.checkBuilderRequirement(initParams, VehicleCreatorParams.class);
            // ComponentModule is a Kotlin object, so INSTANCE is its one shared instance.
            return new VehicleCreatorComponent(appComponent, dependency, interactor, presenter, view, initParams, ComponentModule.INSTANCE);
        }
    }
}
