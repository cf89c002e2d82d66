// Stand-in for the RIBs library (com.uber.rib.core.Builder): builds a RIB from its parent's dependency.
package com.uber.rib.core

abstract class Builder<R, D>(val dependency: D)
