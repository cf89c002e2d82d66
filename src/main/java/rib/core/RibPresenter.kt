package rib.core

/** The presenter of a RIB without a view of its own, under the name the ride interactor imports. */
typealias RibPresenter = com.uber.rib.core.EmptyPresenter
