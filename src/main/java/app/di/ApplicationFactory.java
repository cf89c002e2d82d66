/*
 * Dagger factory that builds a new ActivityLifecycleLogger from the current Application on each
 * get(); AppComponentImpl wraps it in DoubleCheck, so one logger is shared.
 */
package app.di;


import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApplicationFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public ApplicationFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new ActivityLifecycleLogger((Application) this.applicationProvider.get());
    }
}
