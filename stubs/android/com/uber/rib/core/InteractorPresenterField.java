// Part of the RIBs stand-in (com.uber.rib.core): holds an interactor's injected presenter as a plain Java field, as the
// app's hand-written components set it (`interactor.presenter = ...`). A Java field, so that an interactor may keep a
// member of its own under the same name (the component then reaches this one through a cast to Interactor).
package com.uber.rib.core;

import javax.inject.Inject;

public abstract class InteractorPresenterField<P> {

    /** The presenter the RIB's component injects; null until then. */
    @Inject
    public P presenter;
}
