/*
 * Input-free factory returning a new RemoteConfigHolder per get(); InstanceHolder holds one shared
 * factory instance.
 */
package app.rider.api;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    @Override
    public Object get() {
        return new RemoteConfigHolder();
    }

    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
