package app.di;

import a1.b.b;

import android.app.Application;

import c1.a.a;

/**
 * Each get() builds a new ActivityLifecycleLogger from the application the provider returns at
 * that moment.
 */
public final class ApplicationFactory implements b {
    public final a<Application> applicationProvider;

    public ApplicationFactory(a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new ActivityLifecycleLogger((Application) this.applicationProvider.get());
    }
}
