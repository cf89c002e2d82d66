package rib.core

/** The RIBs saved-state bundle, under the name the ride interactor imports. */
typealias RibBundle = com.uber.rib.core.Bundle
