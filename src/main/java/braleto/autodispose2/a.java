package braleto.autodispose2;

import autodispose2.AutoDispose;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import braleto.g0;
import braleto.h0;

/**
 * Adds the AutoDispose handler to dogTag.c and AutoDispose's package name to dogTag.d. Both are
 * only appended to.
 */
public final class a {
    public static final Set<String> a =
            Collections.singleton(AutoDispose.class.getPackage().getName());

    public static void a(h0 dogTag) {
        g0[] tagHandlers = new g0[]{AutoDisposeObserverHandler.a};
        List<g0> handlerList = Arrays.asList(tagHandlers);
        dogTag.c.addAll(handlerList);
        dogTag.d.addAll(a);
    }
}
