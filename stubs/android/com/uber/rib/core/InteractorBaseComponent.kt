// Stand-in for the RIBs library (com.uber.rib.core.InteractorBaseComponent): a component that fills an interactor's fields.
package com.uber.rib.core

interface InteractorBaseComponent<T> {
    fun inject(interactor: T)
}
