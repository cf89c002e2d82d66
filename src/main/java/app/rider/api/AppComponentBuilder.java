/*
 * Gathers module instances through fluent setters and turns them into an AppComponentImpl in
 * build(). Each setter rejects null at once, and the last call for a module wins. build() checks
 * the two required modules first, fills in defaults only afterwards, and hands the builder itself
 * along with the modules.
 */
package app.rider.api;

import app.di.module.ApplicationComponent;
import app.di.module.MoshiProvider;
import app.di.network.ApiModule;
import app.di.network.DeviceModule;
import app.di.network.NetworkModule;
import app.di.network.SupportModule;
import dagger.internal.Preconditions;

/**
 * Collects the modules AppComponentImpl is built from. ApplicationComponent and NetworkModule
 * have to be set; the modules without state are made here when they are not set.
 */
public final class AppComponentBuilder {
    public ApplicationComponent applicationComponent;
    public MoshiProvider moshiProvider;
    public ApiModule apiModule;
    public SupportModule supportModule;
    public NetworkModule networkModule;
    public DeviceModule deviceModule;

    public AppComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
        // Preconditions.checkNotNull throws NullPointerException, so a null module fails here
        // rather than later in build().
        this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
        return this;
    }

    public AppComponentBuilder moshiProvider(MoshiProvider moshiProvider) {
        this.moshiProvider = Preconditions.checkNotNull(moshiProvider);
        return this;
    }

    public AppComponentBuilder apiModule(ApiModule apiModule) {
        this.apiModule = Preconditions.checkNotNull(apiModule);
        return this;
    }

    public AppComponentBuilder supportModule(SupportModule supportModule) {
        this.supportModule = Preconditions.checkNotNull(supportModule);
        return this;
    }

    public AppComponentBuilder networkModule(NetworkModule networkModule) {
        this.networkModule = Preconditions.checkNotNull(networkModule);
        return this;
    }

    public AppComponentBuilder deviceModule(DeviceModule deviceModule) {
        this.deviceModule = Preconditions.checkNotNull(deviceModule);
        return this;
    }

    public AppComponent build() {
        // A missing required module throws IllegalStateException before any default module is
        // created.
        Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
        Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
        // The defaults are written back into the fields, so calling build() twice reuses the same
        // MoshiProvider, ApiModule, SupportModule and DeviceModule instances in both components.
        if (this.moshiProvider == null) {
            this.moshiProvider = new MoshiProvider();
        }
        if (this.apiModule == null) {
            this.apiModule = new ApiModule();
        }
        if (this.supportModule == null) {
            this.supportModule = new SupportModule();
        }
        if (this.deviceModule == null) {
            this.deviceModule = new DeviceModule();
        }
        return new AppComponentImpl(this.applicationComponent, this.moshiProvider, this.apiModule,
                this.supportModule, this.networkModule, this.deviceModule, this);
    }
}
