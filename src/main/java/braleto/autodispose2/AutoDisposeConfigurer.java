package braleto.autodispose2;

import autodispose2.AutoDispose;

import java.util.Collections;
import java.util.Set;

import rxdogtag2.RxDogTag;

/**
 * Adds the AutoDispose handler to the builder's observer handlers and AutoDispose's package name
 * to its ignored packages. Both are only appended to.
 */
public final class AutoDisposeConfigurer {
    public static final Set<String> a =
            Collections.singleton(AutoDispose.class.getPackage().getName());

    public static void configure(RxDogTag.Builder dogTag) {
        dogTag.addObserverHandlers(AutoDisposeObserverHandler.a);
        dogTag.addIgnoredPackages(a);
    }
}
